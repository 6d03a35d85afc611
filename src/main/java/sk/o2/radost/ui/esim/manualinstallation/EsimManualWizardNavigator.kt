/*
 * Lets the wizard leave its flow, either by going back or by finishing.
 */
package sk.o2.radost.ui.esim.manualinstallation

interface EsimManualWizardNavigator {
    fun goBack()

    fun finish()
}
