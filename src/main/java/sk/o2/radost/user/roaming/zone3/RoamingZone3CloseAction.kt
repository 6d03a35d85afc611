/*
 * Closes the zone 3 screen by popping its controller off its router.
 */
package sk.o2.radost.user.roaming.zone3

class RoamingZone3CloseAction(private val viewModel: RoamingZone3ViewModel) : () -> Unit {
    override fun invoke() {
        // Inside with, this is the controller, so it removes itself from its own router.
        with(viewModel.controller) {
            router.popController(this)
        }
    }
}
