/*
 * Callbacks for navigating away from the last manual installation step.
 */
package sk.o2.radost.ui.esim.manualinstallation.laststep

interface EsimManualInstallationLastStepNavigator {
    fun onBackClick()
    fun onChatClick()
    fun onDoneClick()
    fun onContinueClick()
}
