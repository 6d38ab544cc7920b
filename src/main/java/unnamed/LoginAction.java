/*
 * Holds the screen's coroutine scope, the client, the onSubmit callback and the five form states.
 * Each click launches a new RegistrationTask built from all of them, and the click itself returns
 * at once, before any request finishes.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

/**
 * Click on the login button: runs the login task, which reports through the busy and error states
 * and calls onSubmit once logged in.
 */
public final class LoginAction implements Function0 {
   public final CoroutineScope scope;
   public final FrigateClient client;
   public final Function0 onSubmit;
   public final MutableState busy;
   public final MutableState error;
   public final MutableState url;
   public final MutableState user;
   public final MutableState password;

   public LoginAction(CoroutineScope scope, FrigateClient client, Function0 onSubmit, MutableState busy, MutableState error, MutableState url, MutableState user,
                      MutableState password) {
      this.scope = scope;
      this.client = client;
      this.onSubmit = onSubmit;
      this.busy = busy;
      this.error = error;
      this.url = url;
      this.user = user;
      this.password = password;
   }

   @Override
   public final Object invoke() {
      // The task is created with a null completion and handed to the launch, which runs it in
      // scope.
      CoroutineHelpers.launch(scope, null, new RegistrationTask(client, onSubmit, busy, error, url, user, password, null), 3);
      return Unit.INSTANCE;
   }
}
