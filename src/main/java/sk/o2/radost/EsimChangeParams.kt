/*
 * Carries an optional validation token and optional manual install params for an eSIM change.
 */
package sk.o2.radost

import sk.o2.esim.EsimValidationToken

data class EsimChangeParams(
    val validationToken: EsimValidationToken?,
    val manualParams: EsimChangeManualInstallParams?
)
