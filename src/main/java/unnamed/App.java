/*
 * Picks the screen from three states: loggedIn, screen and review. Without a login it shows the
 * input form, with screen null the home content, with a Camera the camera screen at review's
 * event, and with any other value the events screen. Each branch has its own replace group and
 * creates its AppAction callbacks once, storing them with updateRememberedValue so later passes
 * reuse them. When a restart scope is returned, an AppRestarter is attached so the block can rerun
 * with the same arguments.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.MutableState;

/**
 * Root of the app's composition: the login form until a token is stored, then the home screen,
 * or the camera or events screen that the home screen's callbacks opened.
 */
public abstract class App {
   public static final void show(FrigateClient client, MutableState loggedIn, MutableState screen, MutableState review, Composer composer, final int $changed) {
      composer.startRestartGroup(1508359207);
      // Each argument adds 4, 32, 256 or 2048 when it changed, and 2, 16, 128 or 1024 when it did
      // not. Since 2+16+128+1024 = 1170, the masked check below equals 1170 only when bit 1 is
      // clear, no argument changed, and $changed adds none of these bits.
      int dirty = $changed | (composer.changedInstance(client) ? 4 : 2) | (composer.changed(loggedIn) ? 32 : 16) | (composer.changed(screen) ? 256 : 128)
              | (composer.changed(review) ? 2048 : 1024);
      if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
         Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
         // The context is passed to every action; kind 2 casts it to Activity.
         Context ctx = (Context)composer.consume(AndroidLocals.localContext);
         Object shown = screen.getValue();
         if (!(Boolean)loggedIn.getValue()) {
            composer.startReplaceGroup(-1951409634);
            Object onSubmit = composer.rememberedValue();
            // The action is built only on the first pass; after that, rememberedValue returns the
            // stored one.
            if (onSubmit == empty) {
               onSubmit = new AppAction(client, ctx, loggedIn, screen, review, (byte)0);
               composer.updateRememberedValue(onSubmit);
            }

            HomeScreenKt.showInputForm(client, (AppAction)onSubmit, composer, dirty & 0xe);
            composer.end(false);
         } else if (shown == null) {
            composer.startReplaceGroup(-1951409633);
            // One remembered action per callback, in the order showMainContent takes them.
            AppAction[] actions = new AppAction[4];
            // Kinds 1 to 4 are read and stored in the same order on every pass, so each remembered
            // slot keeps its own action.
            for (int kind = 0; kind < 4; kind++) {
               Object action = composer.rememberedValue();
               if (action == empty) {
                  action = new AppAction(client, ctx, loggedIn, screen, review, (byte)(kind + 1));
                  composer.updateRememberedValue(action);
               }

               actions[kind] = (AppAction)action;
            }

            HomeScreenKt.showMainContent(client, actions[0], actions[1], actions[2], actions[3], composer, (dirty & 0xe) | 9360);
            composer.end(false);
         } else if (shown instanceof Camera) {
            composer.startReplaceGroup(-1951409632);
            Object onBack = composer.rememberedValue();
            if (onBack == empty) {
               // Kind 5 sets screen back to null, which is the home screen.
               onBack = new AppAction(client, ctx, loggedIn, screen, review, (byte)5);
               composer.updateRememberedValue(onBack);
            }

            // review may be null, which opens the camera live.
            TimeLineUtils.CameraScreen(client, (Camera)shown, (String)review.getValue(), (AppAction)onBack, composer, 0);
            composer.end(false);
         } else {
            composer.startReplaceGroup(-1951409631);
            Object onLoggedOut = composer.rememberedValue();
            if (onLoggedOut == empty) {
               // Kind 4 clears the token and returns to the login form, and kind 1 opens a camera
               // when the events screen calls it.
               onLoggedOut = new AppAction(client, ctx, loggedIn, screen, review, (byte)4);
               composer.updateRememberedValue(onLoggedOut);
            }

            Object onOpen = composer.rememberedValue();
            if (onOpen == empty) {
               onOpen = new AppAction(client, ctx, loggedIn, screen, review, (byte)1);
               composer.updateRememberedValue(onOpen);
            }

            EventsScreenKt.EventsScreen(client, (AppAction)onLoggedOut, (AppAction)onOpen, composer, dirty & 0xe);
            composer.end(false);
         }
      } else {
         composer.skipToGroupEnd();
      }

      // The restarter keeps the original $changed and not dirty, so a rerun recomputes the
      // per-argument bits.
      RecomposeScope updateScope = composer.endRestartGroup();
      if (updateScope != null) {
         updateScope.updateBlock = new AppRestarter(client, loggedIn, screen, review, $changed);
      }

   }
}
