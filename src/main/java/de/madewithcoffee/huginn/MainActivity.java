/*
 * Hosts the app's Compose UI in a plain Activity that reports its own lifecycle by forwarding each
 * Activity callback to a LifecycleRegistry. screen and review are observable states shared with
 * App.show. An intent with a "camera" extra, whether it arrives at creation or later, sets review
 * and launches LoadCamerasTask with screen on the main-thread scope. Back goes first to the
 * composition root, then clears screen, and only after that falls through to the default
 * behaviour. onDestroy disposes the view and cancels the scope.
 */
package de.madewithcoffee.huginn;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import unnamed.App;
import unnamed.ComposeState;
import unnamed.ComposeView;
import unnamed.Composer;
import unnamed.CoroutineHelpers;
import unnamed.FrigateClient;
import unnamed.LoadCamerasTask;

/**
 * The launcher activity. It sets the app's composition and opens the camera that a notification
 * names in its "camera" extra, at the event of its "review" extra (none for live).
 */
public class MainActivity extends Activity implements LifecycleOwner {
   private final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
   /**
    * The scope runs on the main dispatcher and is cancelled in onDestroy, which also stops a
    * camera load that is still pending.
    */
   private final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain()));
   /**
    * null shows the home screen, a Camera shows the camera screen, and App.show treats any other
    * value as the events screen.
    */
   public final MutableState screen = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
   /**
    * Event id to open on the camera screen; null opens the camera live.
    */
   public final MutableState review = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
   public FrigateClient client;
   public MutableState loggedIn;
   public ComposeView content;

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      client = new FrigateClient(this);
      // The user counts as logged in at start only if a token is stored; while this is false,
      // App.show shows the login form.
      loggedIn = SnapshotStateKt.mutableStateOf(client.prefs.getString("token", null) != null, SnapshotStateKt.structuralEqualityPolicy());
      // Runs before the view is created, so review is already set for the first composition.
      openFromIntent(getIntent());
      // The content lambda reads the states on each composition, so later setValue calls on them
      // redraw it.
      content = new ComposeView(this, this, (composer, changed) -> {
         App.show(client, loggedIn, screen, review, (Composer)composer, 0);
         return Unit.INSTANCE;
      });
      lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
   }

   @Override
   protected void onNewIntent(Intent intent) {
      super.onNewIntent(intent);
      // setIntent makes getIntent() return the newest intent.
      setIntent(intent);
      openFromIntent(intent);
   }

   private void openFromIntent(Intent intent) {
      // An intent without a "camera" extra, such as a plain launch, changes nothing.
      String camera = intent == null ? null : intent.getStringExtra("camera");
      if (camera != null) {
         review.setValue(intent.getStringExtra("review"));
         // screen is passed to the task, which runs on the main scope.
         CoroutineHelpers.launch(scope, null, new LoadCamerasTask(client, camera, screen, null), 0);
      }
   }

   @Override
   protected void onStart() {
      super.onStart();
      lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
   }

   @Override
   protected void onResume() {
      super.onResume();
      lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
   }

   @Override
   protected void onPause() {
      // Pause and stop are reported before super, while create, start and resume are reported
      // after it.
      lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
      super.onPause();
   }

   @Override
   protected void onStop() {
      lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
      super.onStop();
   }

   @Override
   protected void onDestroy() {
      lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
      content.dispose();
      // Cancelling the scope stops any LoadCamerasTask still running for an intent.
      CoroutineScopeKt.cancel(scope, null);
      super.onDestroy();
   }

   // Back goes to the screen's own back handler first, then leaves an opened screen for the home screen.
   @Override
   public void onBackPressed() {
      // true means the composition handled back itself.
      if (content.root.back()) {
         return;
      }
      if (screen.getValue() != null) {
         // Returns to the home screen without finishing the activity.
         screen.setValue(null);
      } else {
         super.onBackPressed();
      }
   }

   @Override
   public Lifecycle getLifecycle() {
      return lifecycleRegistry;
   }
}
