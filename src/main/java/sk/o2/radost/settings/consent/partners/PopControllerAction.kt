/*
 * Back action: pops the view model's controller off that controller's own router.
 */
package sk.o2.radost.settings.consent.partners

class PopControllerAction(private val viewModel: ConsentManagementPartnersOffersViewModel) :
    () -> Unit {

    override fun invoke() {
        with(viewModel.controller) {
            router.popController(this)
        }
    }
}
