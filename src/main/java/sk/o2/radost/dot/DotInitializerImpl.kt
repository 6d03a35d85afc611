/*
 * Starts the shared DotFace engine and blocks the caller until the engine reports success or
 * failure. A later call returns at once if the engine is already initialized.
 */
package sk.o2.radost.dot

import android.content.Context
import com.bribetra.android.dot.face.DotFace
import com.bribetra.android.dot.face.utils.LicenseUtils
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class DotInitializerImpl(
    private val context: Context,
    private val licenseResourceProvider: DotInitializer.LicenseResourceProvider,
) : DotInitializer {

    /**
     * runBlocking holds the calling thread until the continuation resumes, so a
     * DotFace.InitializationException passed to the listener is thrown out of register.
     */
    override fun register() = runBlocking {
        suspendCancellableCoroutine<Unit> {
            val dotFace = DotFace.getInstance()
            when {
                dotFace.isInitialized() -> it.resume(Unit)

                else -> {
                    val licenseData = LicenseUtils.loadRawLicense(context, licenseResourceProvider.get())
                    val listener = ContinuationInitializationListener(it)
                    dotFace.initAsync(context, licenseData, listener)
                }
            }
        }
    }

    /**
     * Leaves the engine initialized.
     */
    override fun clear() {
        // nothing
    }
}
