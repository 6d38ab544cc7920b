// Stand-in for Compose's MutableInteractionSource, over a real kotlinx MutableSharedFlow.
package unnamed

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

class SignalEmitter {
   private val interactionFlow = MutableSharedFlow<Any?>(0, 16, BufferOverflow.DROP_OLDEST)

   val interactions: Flow<Any?>
      get() = interactionFlow

   fun emit(interaction: Any?, continuation: Continuation): Any? =
      CoroutineHelpers.emit(interactionFlow, interaction, continuation)
}
