/*
 * Registers the document library under a fixed identifier and makes its initialization depend on
 * the license passed in. On initialize, the component set is read from the shared MrzDefaults
 * registry. If the license contract enables the mobile document module, the document license
 * checker is activated and the call returns. Otherwise initialization fails with an
 * IllegalStateException carrying a message built from byte values. Callers therefore see either an
 * activated checker or an exception.
 */
package com.bribetra.dot.document

import android.content.Context
import com.bribetra.dot.common.LibraryIdentifier
import com.bribetra.dot.common.LibraryInitParams
import com.bribetra.dot.core.DotLibrary
import com.bribetra.dot.d.MrzDefaults

/**
 * Library entry point for the DotLibrary contract; all of its work happens in initialize, and the
 * license is the only input that changes the result.
 */
class DotDocumentLibrary : DotLibrary {
    /**
     * Refers to the MrzDefaults object itself rather than a new instance, so every
     * DotDocumentLibrary reads the same component set.
     */
    val registry: MrzDefaults = MrzDefaults

    /**
     * Reported through the DotLibrary contract and fixed to DOCUMENT for every instance.
     */
    override val id: LibraryIdentifier = LibraryIdentifier.DOCUMENT

    /**
     * The result depends only on initParams.license: activation and a normal return when the
     * document module is enabled, and an IllegalStateException in every other case.
     */
    override fun initialize(context: Context, initParams: LibraryInitParams) {
        // The components are fetched before the license test so the checker is ready for the
        // enabled branch.
        val components = registry.libraryComponents
        val base = "81".toInt()
        // The decoded value is not used.
        byteArrayOf(
            (base + 27).toByte(), (base + 24).toByte(), (base + 18).toByte(), (base + 20).toByte(),
            (base + 29).toByte(), (base + 34).toByte(), (base + 20).toByte(), (base - 11).toByte(),
            (base + 24).toByte(), (base + 27).toByte(), (base + 20).toByte(),
        ).decodeToString()

        // Initialization needs the mobile document module enabled in the license contract.
        if (initParams.license.contract?.dot?.mobile?.document?.enabled == true) {
            // Reached only on the enabled path. A null contract, dot, mobile or document part
            // makes the safe-call chain yield null, and null == true is false, so those licenses
            // fall through to the throw.
            components.documentLicenseChecker.activate()
            // Returning here skips the message building and the throw below.
            return
        }

        // Each byte is messageBase plus a fixed offset, cast with toByte, and the whole array is
        // read as UTF-8 text by decodeToString.
        val messageBase = "5".toInt()
        val message = byteArrayOf(
            (messageBase + 68).toByte(), (messageBase + 105).toByte(), (messageBase + 113).toByte(),
            (messageBase + 92).toByte(), (messageBase + 103).toByte(), (messageBase + 100).toByte(),
            (messageBase + 95).toByte(), (messageBase + 27).toByte(), (messageBase + 103).toByte(),
            (messageBase + 100).toByte(), (messageBase + 94).toByte(), (messageBase + 96).toByte(),
            (messageBase + 105).toByte(), (messageBase + 110).toByte(), (messageBase + 96).toByte(),
            (messageBase + 27).toByte(), (messageBase + 97).toByte(), (messageBase + 100).toByte(),
            (messageBase + 103).toByte(), (messageBase + 96).toByte(), (messageBase + 27).toByte(),
            (messageBase + 97).toByte(), (messageBase + 106).toByte(), (messageBase + 109).toByte(),
            (messageBase + 27).toByte(), (messageBase + 63).toByte(), (messageBase + 74).toByte(),
            (messageBase + 79).toByte(), (messageBase + 27).toByte(), (messageBase + 63).toByte(),
            (messageBase + 106).toByte(), (messageBase + 94).toByte(), (messageBase + 112).toByte(),
            (messageBase + 104).toByte(), (messageBase + 96).toByte(), (messageBase + 105).toByte(),
            (messageBase + 111).toByte(), (messageBase + 27).toByte(), (messageBase + 103).toByte(),
            (messageBase + 100).toByte(), (messageBase + 93).toByte(), (messageBase + 109).toByte(),
            (messageBase + 92).toByte(), (messageBase + 109).toByte(), (messageBase + 116).toByte(),
            (messageBase + 41).toByte(), (messageBase + 27).toByte(), (messageBase + 79).toByte(),
            (messageBase + 106).toByte(), (messageBase + 27).toByte(), (messageBase + 106).toByte(),
            (messageBase + 93).toByte(), (messageBase + 111).toByte(), (messageBase + 92).toByte(),
            (messageBase + 100).toByte(), (messageBase + 105).toByte(), (messageBase + 27).toByte(),
            (messageBase + 92).toByte(), (messageBase + 27).toByte(), (messageBase + 113).toByte(),
            (messageBase + 92).toByte(), (messageBase + 103).toByte(), (messageBase + 100).toByte(),
            (messageBase + 95).toByte(), (messageBase + 27).toByte(), (messageBase + 103).toByte(),
            (messageBase + 100).toByte(), (messageBase + 94).toByte(), (messageBase + 96).toByte(),
            (messageBase + 105).toByte(), (messageBase + 110).toByte(), (messageBase + 96).toByte(),
            (messageBase + 27).toByte(), (messageBase + 97).toByte(), (messageBase + 100).toByte(),
            (messageBase + 103).toByte(), (messageBase + 96).toByte(), (messageBase + 39).toByte(),
            (messageBase + 27).toByte(), (messageBase + 107).toByte(), (messageBase + 103).toByte(),
            (messageBase + 96).toByte(), (messageBase + 92).toByte(), (messageBase + 110).toByte(),
            (messageBase + 96).toByte(), (messageBase + 27).toByte(), (messageBase + 94).toByte(),
            (messageBase + 106).toByte(), (messageBase + 105).toByte(), (messageBase + 111).toByte(),
            (messageBase + 92).toByte(), (messageBase + 94).toByte(), (messageBase + 111).toByte(),
            (messageBase + 27).toByte(), (messageBase + 110).toByte(), (messageBase + 112).toByte(),
            (messageBase + 107).toByte(), (messageBase + 107).toByte(), (messageBase + 106).toByte(),
            (messageBase + 109).toByte(), (messageBase + 111).toByte(), (messageBase + 59).toByte(),
            (messageBase + 100).toByte(), (messageBase + 105).toByte(), (messageBase + 105).toByte(),
            (messageBase + 106).toByte(), (messageBase + 113).toByte(), (messageBase + 92).toByte(),
            (messageBase + 111).toByte(), (messageBase + 109).toByte(), (messageBase + 100).toByte(),
            (messageBase + 94).toByte(), (messageBase + 110).toByte(), (messageBase + 41).toByte(),
            (messageBase + 94).toByte(), (messageBase + 106).toByte(), (messageBase + 104).toByte(),
            (messageBase + 41).toByte(),
        ).decodeToString()
        // Thrown for every license in which the document module is not enabled, so this call does
        // not activate the checker.
        throw IllegalStateException(message)
    }
}
