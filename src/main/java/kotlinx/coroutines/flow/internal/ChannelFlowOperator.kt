/*
 * Base for flow operators over an upstream flow z that subclasses collect in l. Collection in d
 * may skip the channel and run l in the collector's coroutine. This fast path is tried only when x
 * is -3. Every other case goes to ChannelFlow's channel path, where f feeds l's emissions into the
 * producer scope.
 */
package kotlinx.coroutines.flow.internal

import androidx.compose.foundation.draganddrop.b_2
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.a
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.internal.b

@PublishedApi
internal abstract class ChannelFlowOperator<S, T>(
    capacity: Int,
    context: CoroutineContext,
    onBufferOverflow: BufferOverflow,
    @JvmField internal val z: Flow<S>
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {

    abstract suspend fun l(collector: FlowCollector<T>)


    override suspend fun d(collector: FlowCollector<T>) {
        // Fast paths that collect directly, without going through a channel
        if (x == -3) {
            val collectContext = coroutineContext
            // The new context is built one of two ways, chosen by folding over w.
            val newContext = if (!w.fold(false, b_2(18, 0.toByte()))) {
                collectContext.plus(w)
            } else {
                a(collectContext, w, false)
            }
            // When the merged context equals the caller's, l runs directly with no context switch.
            if (newContext == collectContext) {
                return l(collector)
            }

            val interceptorKey = ContinuationInterceptor.Key
            // The interceptor is the same, so only other context elements differ. The collector is
            // wrapped with the caller's context, except SendingCollector and NopCollector.
            if (newContext.n0(interceptorKey) == collectContext.n0(interceptorKey)) {
                val undispatchedCollector = if (collector !is SendingCollector<*> && collector !is NopCollector) {
                    UndispatchedContextCollector(collector, coroutineContext)
                } else {
                    collector
                }
                a(newContext, undispatchedCollector, b(newContext)) { value: FlowCollector<T> -> l(value) }
                return
            }
        }

        // A different interceptor, or x other than -3, falls back to the channel-based collection.
        super.d(collector)
    }

    override suspend fun f(scope: ProducerScope<T>) {
        // Producer side: values emitted by l are sent into scope.
        l(SendingCollector(scope))
    }

    override fun toString(): String = "$z -> ${super.toString()}"
}
