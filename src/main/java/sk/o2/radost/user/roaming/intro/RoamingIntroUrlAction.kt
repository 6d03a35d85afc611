/*
 * Opens the roaming ship URL from current state in a custom tab. Does nothing while that URL is
 * null.
 */
package sk.o2.radost.user.roaming.intro

class RoamingIntroUrlAction(private val receiver: RoamingIntroViewModel) : () -> Unit {
    override fun invoke() {
        val roamingShipUrl = receiver.state.value.roamingShipUrl
        if (roamingShipUrl != null) {
            receiver.intentHelper.openCustomTab(roamingShipUrl.value, true)
        }
    }
}
