// Type aliases that pin the raw generic names the decompiled Kotlin files use (kotlin / kotlinx types).
package unnamed

typealias Continuation = kotlin.coroutines.Continuation<Any?>
typealias CoroutineScope = kotlinx.coroutines.CoroutineScope
typealias Function1 = kotlin.Function1<Any?, Any?>
typealias Function2 = kotlin.Function2<Any?, Any?, Any?>
typealias Function3 = kotlin.Function3<Any?, Any?, Any?, Any?>
typealias FlowCollector = kotlinx.coroutines.flow.FlowCollector<Any?>
typealias ObjectRef = kotlin.jvm.internal.Ref.ObjectRef<Any?>
