package unnamed;

import android.content.Context;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Root of the app's composition: the login form until a token is stored, then the home screen,
 * or the camera or events screen that the home screen's callbacks opened; and the events screen.
 */
public abstract class App {
   public static final void show(FrigateClient client, MutableState loggedIn, MutableState screen, MutableState review, Composer composer, final int $changed) {
      composer.startRestartGroup(1508359207);
      int dirty = $changed | (composer.changedInstance(client) ? 4 : 2) | (composer.changed(loggedIn) ? 32 : 16) | (composer.changed(screen) ? 256 : 128)
              | (composer.changed(review) ? 2048 : 1024);
      if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
         Object empty = ComposerConstants.empty;
         Context ctx = (Context)composer.consume(AndroidLocals.localContext);
         Object shown = screen.getValue();
         if (!(Boolean)loggedIn.getValue()) {
            composer.startReplaceGroup(-1951409634);
            Object onSubmit = composer.rememberedValue();
            if (onSubmit == empty) {
               onSubmit = new AppAction(client, ctx, loggedIn, screen, (byte)0);
               composer.updateRememberedValue(onSubmit);
            }

            HomeScreenKt.showInputForm(client, (AppAction)onSubmit, composer, dirty & 0xe);
            composer.end(false);
         } else if (shown == null) {
            composer.startReplaceGroup(-1951409633);
            // One remembered action per callback, in the order showMainContent takes them.
            AppAction[] actions = new AppAction[4];
            for (int kind = 0; kind < 4; kind++) {
               Object action = composer.rememberedValue();
               if (action == empty) {
                  action = new AppAction(client, ctx, loggedIn, screen, (byte)(kind + 1));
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
               onBack = new AppAction(client, ctx, loggedIn, screen, (byte)5);
               composer.updateRememberedValue(onBack);
            }

            TimeLineUtils.CameraScreen(client, (Camera)shown, (String)review.getValue(), (AppAction)onBack, composer, 0);
            composer.end(false);
         } else {
            composer.startReplaceGroup(-1951409631);
            Object onLoggedOut = composer.rememberedValue();
            if (onLoggedOut == empty) {
               onLoggedOut = new AppAction(client, ctx, loggedIn, screen, (byte)4);
               composer.updateRememberedValue(onLoggedOut);
            }

            showEvents(client, (AppAction)onLoggedOut, composer, dirty & 0xe);
            composer.end(false);
         }
      } else {
         composer.skipToGroupEnd();
      }

      RecomposeScope updateScope = composer.endRestartGroup();
      if (updateScope != null) {
         updateScope.updateBlock = new AppRestarter(client, loggedIn, screen, review, $changed);
      }

   }

   /**
    * All events, newest first, filtered by camera and label, a page at a time. Tapping an event
    * runs the event action; its status shows above the list.
    */
   public static final void showEvents(FrigateClient client, Function0 onLoggedOut, Composer composer, final int $changed) {
      composer.startRestartGroup(-1622716046);
      int dirty = $changed | (composer.changedInstance(client) ? 4 : 2) | (composer.changedInstance(onLoggedOut) ? 32 : 16);
      if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
         Context ctx = (Context)composer.consume(AndroidLocals.localContext);
         Object empty = ComposerConstants.empty;
         // Remembered in this order: events, end reached, paging on, the camera, label, zone and
         // score filters, the action status, the cameras and their load error.
         Object[] initial = {null, Boolean.FALSE, Boolean.TRUE, null, null, null, null, null, null, null};
         MutableState[] states = new MutableState[initial.length];
         for (int i = 0; i < initial.length; i++) {
            Object remembered = composer.rememberedValue();
            if (remembered == empty) {
               remembered = ComposeState.mutableStateOf(initial[i]);
               composer.updateRememberedValue(remembered);
            }

            states[i] = (MutableState)remembered;
         }

         Object thumbnails = composer.rememberedValue();
         if (thumbnails == empty) {
            thumbnails = new SnapshotStateMap();
            composer.updateRememberedValue(thumbnails);
         }

         Object actions = composer.rememberedValue();
         if (actions == empty) {
            actions = new EventsAction(Effects.rememberCoroutineScope(composer), client, ctx, states);
            composer.updateRememberedValue(actions);
         }

         Object cameraLoad = composer.rememberedValue();
         if (cameraLoad == empty) {
            cameraLoad = new LoadCamerasTask(client, onLoggedOut, states[8], states[9], null, (byte)7);
            composer.updateRememberedValue(cameraLoad);
         }

         Effects.launchedEffect((Function2)cameraLoad, composer, Unit.INSTANCE);
         // The first page loads again whenever the camera or label filter changes.
         Effects.launchedEffect(new EventsPageTask(client, states, null), composer, CollectionsKt.listOf(states[3].getValue(), states[4].getValue()));
         ColumnMeasurer columnMeasurer = Columns.columnMeasurer(Ui.arrangementTop, UiConstants.start, composer, 0);
         int keyHash = Long.hashCode(composer.compoundKeyHash);
         CompositionLocalMap locals = composer.currentCompositionLocalScope();
         Modifier materialized = Materializer.materialize(composer, Insets.windowInsetsPadding(Sizes.fillMaxSize, Insets.safeDrawing));
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(LayoutNodes.factory);
         } else {
            composer.useNode();
         }

         Updater.set(UiConstants.setMeasurer, composer, columnMeasurer);
         Updater.set(UiConstants.setLocals, composer, locals);
         NodeUpdates.setKeyHash(keyHash, composer, UiConstants.setKeyHash, composer);
         Updater.set(UiConstants.setModifier, composer, materialized);
         TextStyles typography = (TextStyles)composer.consume(TypographyLocals.localTypography);
         Texts.text("Alle Ereignisse", Controls.paddingSymmetric(EmptyModifier.instance, 16.0F, 12.0F), 0L, 0L, 0L, 0L, 0, false, 0, 0, typography.title, composer, 6, 0, 131068);
         // Camera chips show the titles, label chips the German names; null stands for all.
         List cameras = states[8].getValue() == null ? CollectionsKt.emptyList() : (List)states[8].getValue();
         List cameraNames = CollectionsKt.createListBuilder();
         List cameraTitles = CollectionsKt.createListBuilder();
         for (Object camera : cameras) {
            cameraNames.add(((Camera)camera).name);
            cameraTitles.add(((Camera)camera).title);
         }

         filterChips(-1185432207, CollectionsKt.build(cameraNames), CollectionsKt.build(cameraTitles), states[3], composer);
         List labelTitles = CollectionsKt.createListBuilder();
         for (Object label : UnifiedPushUtils.defaultLabels) {
            labelTitles.add(TimeLineUtils.toEventLabel((String)label).label);
         }

         filterChips(-1185432206, UnifiedPushUtils.defaultLabels, CollectionsKt.build(labelTitles), states[4], composer);
         String status = (String)states[7].getValue();
         if (status == null) {
            composer.startReplaceGroup(-1185432205);
            composer.end(false);
         } else {
            composer.startReplaceGroup(-1185432204);
            Texts.text(status, Controls.paddingSymmetric(EmptyModifier.instance, 16.0F, 4.0F), Palette.muted, 0L, 0L, 0L, 0, false, 0, 0, typography.body, composer, 0, 0, 131064);
            composer.end(false);
         }

         List events = (List)states[0].getValue();
         TimeLineUtils.EventList(client, events, null, (SnapshotStateMap)thumbnails, (EventsAction)actions, composer, 0);
         // More pages are offered until a short page marked the end.
         if (events != null && !events.isEmpty() && !(Boolean)states[1].getValue()) {
            composer.startReplaceGroup(-1185432203);
            Controls.button((EventsAction)actions, Controls.paddingAll(Sizes.fillMaxWidth, 12.0F), true, null, null, null, null,
                    Lambdas.composableLambda(-1185432202, new Styling.TextLabel("Mehr laden"), composer), composer, 805306416, 504);
            composer.end(false);
         } else {
            composer.startReplaceGroup(-1185432201);
            composer.end(false);
         }

         composer.end(true);
      } else {
         composer.skipToGroupEnd();
      }

      RecomposeScope updateScope = composer.endRestartGroup();
      if (updateScope != null) {
         updateScope.updateBlock = new EventsRestarter(client, onLoggedOut, $changed);
      }

   }

   // A row of filter chips: "Alle" (null) first, then one chip per value with its title.
   private static void filterChips(int key, List values, List titles, MutableState filter, Composer composer) {
      composer.startReplaceGroup(key);
      RowMeasurer measurer = Rows.rowMeasurer(new SpacedArrangement(4.0F, new ArrangementAnchor((byte)5)), UiConstants.top, composer, 6);
      int keyHash = Long.hashCode(composer.compoundKeyHash);
      CompositionLocalMap locals = composer.currentCompositionLocalScope();
      Modifier materialized = Materializer.materialize(composer, Controls.paddingSymmetric(EmptyModifier.instance, 12.0F, 4.0F));
      composer.startReusableNode();
      if (composer.inserting) {
         composer.createNode(LayoutNodes.factory);
      } else {
         composer.useNode();
      }

      Updater.set(UiConstants.setMeasurer, composer, measurer);
      Updater.set(UiConstants.setLocals, composer, locals);
      NodeUpdates.setKeyHash(keyHash, composer, UiConstants.setKeyHash, composer);
      Updater.set(UiConstants.setModifier, composer, materialized);
      TextStyleSpec labelStyle = ((TextStyles)composer.consume(TypographyLocals.localTypography)).label;
      for (int index = -1; index < values.size(); index++) {
         String value = index < 0 ? null : (String)values.get(index);
         boolean selected = Intrinsics.areEqual(value, filter.getValue());
         boolean valueChanged = composer.changed(value);
         Object onClick = composer.rememberedValue();
         if (valueChanged || onClick == ComposerConstants.empty) {
            onClick = new FilterSelectAction(value, filter, (byte)1);
            composer.updateRememberedValue(onClick);
         }

         Modifier chip = ModifierOps.background(Ui.clip(EmptyModifier.instance, Shapes.pill()), selected ? Palette.accent : ColorValue.transparent, Ui.rectangleShape);
         Texts.text(index < 0 ? "Alle" : (String)titles.get(index), Controls.paddingSymmetric(Ui.clickable(chip, false, null, (Function0)onClick, 15), 14.0F, 7.0F),
                 selected ? Palette.onAccent : Palette.muted, 0L, 0L, 0L, 0, false, 0, 0, labelStyle, composer, 0, 0, 131064);
      }

      composer.end(true);
      composer.end(false);
   }
}
