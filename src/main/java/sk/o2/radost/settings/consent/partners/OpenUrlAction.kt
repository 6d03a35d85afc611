/*
 * Opens a URL's string value as a custom tab through the view model's intent helper.
 */
package sk.o2.radost.settings.consent.partners

import sk.o2.url.Url

class OpenUrlAction(private val viewModel: ConsentManagementPartnersOffersViewModel) :
    (Url) -> Unit {

    override fun invoke(url: Url) {
        viewModel.intentHelper.openCustomTab(url.value, true)
    }
}
