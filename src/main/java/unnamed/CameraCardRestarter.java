/*
 * Holds the four arguments of one camera card so that card can recompose alone. Each rerun passes
 * the first flags, with their low bit set, through updateChangedFlags.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart block of HomeScreenKt.showCameraCard.
 */
public final class CameraCardRestarter implements Function2 {
   public final FrigateClient client;
   public final Camera camera;
   public final Function0 onClick;
   public final Function0 onLoggedOut;
   public final int $changed;

   /**
    * kind is accepted but not stored.
    */
   public CameraCardRestarter(FrigateClient client, Camera camera, Function0 onClick, Function0 onLoggedOut, int $changed, byte kind) {
      this.client = client;
      this.camera = camera;
      this.onClick = onClick;
      this.onLoggedOut = onLoggedOut;
      this.$changed = $changed;
   }

   @Override
   public final Object invoke(Object composer, Object ignored) {
      HomeScreenKt.showCameraCard(client, camera, onClick, onLoggedOut, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
      return Unit.INSTANCE;
   }
}
