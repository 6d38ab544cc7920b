/*
 * Builds the grid items from the loaded camera list and the floor filter, reading both states when
 * the grid content runs. Each camera that is kept becomes one item keyed by its API name. The item
 * draws a camera card whose click calls onCameraClick with that camera, and it passes onLoggedOut
 * through.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Items of the camera grid: one card per loaded camera on the selected floor, or every camera
 * while no floor is selected.
 */
public final class CameraGridContent implements Function1 {
   public final MutableState cameras;
   public final MutableState filter;
   public final FrigateClient client;
   public final Function1 onCameraClick;
   public final Function0 onLoggedOut;

   public CameraGridContent(MutableState cameras, MutableState filter, FrigateClient client, Function1 onCameraClick, Function0 onLoggedOut) {
      this.cameras = cameras;
      this.filter = filter;
      this.client = client;
      this.onCameraClick = onCameraClick;
      this.onLoggedOut = onLoggedOut;
   }

   @Override
   public final Object invoke(Object scope) {
      String floor = (String)filter.getValue();
      // The state must hold a List of Camera; an empty list adds no items.
      for (Object item : (List)cameras.getValue()) {
         Camera camera = (Camera)item;
         // The group match is exact and case-sensitive. A camera with group "" shows while no
         // floor is set, and otherwise only if the filter is itself "".
         if (floor == null || camera.group.equals(floor)) {
            ((LazyGridScope)scope).item(camera.name, (composer, changed) -> {
               HomeScreenKt.showCameraCard(client, camera, () -> onCameraClick.invoke(camera), onLoggedOut, (Composer)composer, 0);
               return Unit.INSTANCE;
            });
         }
      }

      return Unit.INSTANCE;
   }
}
