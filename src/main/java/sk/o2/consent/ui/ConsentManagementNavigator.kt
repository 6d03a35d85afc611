package sk.o2.consent.ui

/** Where the consent settings screen goes back to. */
interface ConsentManagementNavigator {
    fun onBack()
}
