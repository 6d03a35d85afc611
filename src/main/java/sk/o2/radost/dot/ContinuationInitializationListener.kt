/*
 * Bridges the face engine's initialization callbacks into a suspended coroutine, so a caller can
 * wait for initialization as a single call.
 */
package sk.o2.radost.dot

import com.bribetra.android.dot.face.DotFace
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class ContinuationInitializationListener(
    private val continuation: CancellableContinuation<Unit>,
) : DotFace.InitializationListener {
    override fun onFailure(exception: DotFace.InitializationException) {
        // The suspended caller then rethrows this exception.
        continuation.resumeWithException(exception)
    }

    override fun onSuccess() {
        continuation.resume(Unit)
    }
}
