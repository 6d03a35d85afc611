/*
 * Packs four two-argument callbacks into one class, where w picks the branch and x holds the
 * object that branch casts and uses. Branch 0 passes the second argument to a RememberManager
 * according to its runtime type. Branch 1 records changed objects as invalidations on a Recomposer
 * while holding its lock, and may resume a waiting continuation. Branch 2 forwards a changed set
 * to a SendChannel, and any other w calls x as a one-argument function. Branches 1 and 2 read a
 * ScatterSetWrapper's backing arrays directly and fall back to plain iteration for other sets,
 * with the same per-element filter on both paths.
 */
package androidx.compose.runtime

import androidx.collection.ScatterSet
import androidx.compose.runtime.collection.ScatterSetWrapper
import androidx.compose.runtime.snapshots.StateObjectImpl
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.channels.SendChannel

/**
 * Only w values 0, 1 and 2 reach the special branches; every other value, including the 3 set by
 * the secondary constructor, treats x as a Function1.
 */
class e_2(@JvmField val w: Int, @JvmField val x: Any?) : Function2<Any?, Any?, Any?> {

    /**
     * Lets a one-argument function be used where two arguments are passed; p2 is then ignored.
     */
    constructor(function: Function1<*, *>) : this(3, function)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (w) {
            0 -> {
                // p1 is unused here. The three checks are independent, so a value of several of
                // these types reaches each matching call.
                val rememberManager = x as RememberManager
                if (p2 is ComposeNodeLifecycleCallback) {
                    rememberManager.b(p2)
                }
                if (p2 is RememberObserverHolder) {
                    rememberManager.g(p2)
                }
                if (p2 is RecomposeScopeImpl) {
                    p2.d()
                }
                Unit
            }
            1 -> {
                val recomposer = x as Recomposer
                val changed = p1 as Set<*>
                val continuation: CancellableContinuation<Unit>?
                synchronized(recomposer.b) {
                    // When the state is below Idle, nothing is recorded and nothing is resumed.
                    if (recomposer.u.value >= Recomposer.State.Idle) {
                        val invalidations = recomposer.g
                        if (changed is ScatterSetWrapper<*>) {
                            val scatterSet: ScatterSet<*> = changed.w
                            val elements = scatterSet.b
                            val metadata = scatterSet.a
                            // lastIndex is size - 2, so a metadata array of 3 Longs scans groups 0
                            // and 1, and an array of 1 Long gives -1 and scans nothing.
                            val lastIndex = metadata.size - 2
                            if (lastIndex >= 0) {
                                var groupIndex = 0
                                while (true) {
                                    var word = metadata[groupIndex]
                                    // Groups whose slots are all empty or deleted are skipped
                                    if ((word.inv() shl 7 and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                        // For groupIndex below lastIndex, (groupIndex -
                                        // lastIndex).inv() is non-negative and ushr 31 gives 0, so
                                        // there are 8 slots. At groupIndex == lastIndex, inv of 0
                                        // is -1, ushr 31 gives 1, so there are 7 slots.
                                        val slotCount = 8 - ((groupIndex - lastIndex).inv() ushr 31)
                                        for (slot in 0 until slotCount) {
                                            // The current slot's metadata byte is the low 8 bits
                                            // of word, and only slots whose byte is below 128 have
                                            // their element read.
                                            if ((word and 0xffL) < 128L) {
                                                // Slot s of group g sits at element index g * 8 + s,
                                                // so group 2 slot 3 is index 19.
                                                val element = elements[(groupIndex shl 3) + slot]
                                                // A StateObjectImpl is recorded only when f(1) is
                                                // true; any other element is recorded without a
                                                // check.
                                                if (element !is StateObjectImpl || element.f(1)) {
                                                    invalidations.d(element)
                                                }
                                            }
                                            // Shifting by 8 moves the next slot's byte into the
                                            // low bits.
                                            word = word shr 8
                                        }
                                        // Only the last group has fewer than 8 slots, so the scan
                                        // stops after it.
                                        if (slotCount != 8) {
                                            break
                                        }
                                    }
                                    if (groupIndex == lastIndex) {
                                        break
                                    }
                                    groupIndex++
                                }
                            }
                        } else {
                            // Applies the same filter as the ScatterSet path to sets of any other
                            // type.
                            for (element in changed) {
                                if (element is StateObjectImpl && !element.f(1)) {
                                    continue
                                }
                                invalidations.d(element)
                            }
                        }
                        // B() runs only after every element has been added, and its result is kept
                        // so it can be resumed outside the lock.
                        continuation = recomposer.B()
                    } else {
                        continuation = null
                    }
                }
                // Resumed after the synchronized block ends, so recomposer.b is not held during
                // resume; a null result skips the call.
                continuation?.resume(Unit)
                Unit
            }
            2 -> {
                val channel = x as SendChannel<Any?>
                val changed = p1 as Set<*>
                if (changed is ScatterSetWrapper<*>) {
                    val scatterSet: ScatterSet<*> = changed.w
                    val elements = scatterSet.b
                    val metadata = scatterSet.a
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var groupIndex = 0
                        while (true) {
                            var word = metadata[groupIndex]
                            // Groups whose slots are all empty or deleted are skipped
                            if ((word.inv() shl 7 and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                val slotCount = 8 - ((groupIndex - lastIndex).inv() ushr 31)
                                for (slot in 0 until slotCount) {
                                    if ((word and 0xffL) < 128L) {
                                        val element = elements[(groupIndex shl 3) + slot]
                                        // Uses flag 4 instead of 1. The first element that passes
                                        // triggers a single send of the whole changed set and
                                        // returns, so later elements are never examined.
                                        if (element !is StateObjectImpl || element.f(4)) {
                                            channel.n(changed)
                                            return Unit
                                        }
                                    }
                                    word = word shr 8
                                }
                                if (slotCount != 8) {
                                    break
                                }
                            }
                            if (groupIndex == lastIndex) {
                                break
                            }
                            groupIndex++
                        }
                    }
                    // If no element passes, which includes an empty set, nothing is sent.
                    Unit
                } else {
                    for (element in changed) {
                        if (element is StateObjectImpl && !element.f(4)) {
                            continue
                        }
                        channel.n(changed)
                        return Unit
                    }
                    Unit
                }
            }
            else -> {
                (x as Function1<Any?, Any?>).invoke(p1)
                Unit
            }
        }
    }
}
