/*
 * Callbacks that run after the user confirms activating, deactivating or changing the option of
 * the selected service.
 */
package sk.o2.radost.settings.tariffservices

interface TariffServicesConfirmationListener {
    fun onServiceActivateConfirmed()

    fun onServiceDeactivateConfirmed()

    fun onOptionsConfirmed()
}
