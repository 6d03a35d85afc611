/*
 * Runs a one-argument callback whose behaviour is chosen by w, with x as the object each branch
 * casts. Branches 0 and 1 compare or look up movable content state, and branch 2 hands the
 * argument to a ControlledComposition. Branch 3 shuts a Recomposer down when its effect job
 * completes, and any other w flags a value and adds it to a MutableScatterSet.
 */
package androidx.compose.runtime

import androidx.collection.MutableScatterSet
import androidx.compose.runtime.snapshots.StateObjectImpl
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CancellationException

class g_2(@JvmField val w: Int, @JvmField val x: Any?) : Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        return when (w) {
            0 -> {
                // Returns a Boolean: whether p1's b equals the stored reference.
                val reference = x as MovableContentStateReference
                (p1 as NestedMovableContent).b == reference
            }
            1 -> {
                val contentState = x as MovableContentState
                val reference = p1 as MovableContentStateReference
                // Returns whatever c yields for reference.e, not Unit.
                contentState.a.c(reference.e)
            }
            2 -> {
                val composition = x as ControlledComposition
                Recomposer.z
                composition.a(p1)
                Unit
            }
            3 -> {
                val recomposer = x as Recomposer
                val cause = p1 as Throwable?
                Recomposer.z
                // cause may be null. It is kept both in this exception and in the completion
                // handler registered below.
                val cancellation = CancellationException("Recomposer effect job completed", cause)
                var continuation: CancellableContinuation<Unit>? = null
                synchronized(recomposer.b) {
                    val job = recomposer.c
                    if (job != null) {
                        recomposer.u.value = Recomposer.State.ShuttingDown
                        // When r is false the job is cancelled. When r is true the job keeps
                        // running and the pending continuation q is taken to be resumed instead.
                        // In both cases q is then cleared.
                        if (!recomposer.r) {
                            job.cancel(cancellation)
                        } else {
                            continuation = recomposer.q
                        }
                        recomposer.q = null
                        job.invokeOnCompletion(h_2(1, recomposer, cause))
                    } else {
                        // With no job, the recomposer goes straight to ShutDown and keeps the
                        // cancellation in d.
                        recomposer.d = cancellation
                        recomposer.u.value = Recomposer.State.ShutDown
                    }
                }
                // Resumed only after the lock on recomposer.b has been released.
                continuation?.resume(Unit)
                Unit
            }
            else -> {
                val set = x as MutableScatterSet<Any?>
                if (p1 is StateObjectImpl) {
                    // Sets flag 4, the value that e_2's branch 2 tests with f(4), before the value
                    // is added to the set.
                    p1.y(4)
                }
                set.d(p1)
                Unit
            }
        }
    }
}
