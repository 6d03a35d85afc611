/*
 * Opens the tapped link's string value in a custom tab through the view model's intent helper.
 */
package sk.o2.radost.settings.marketingapproval

import sk.o2.url.Url

internal class UrlClickReference(private val viewModel: MarketingApprovalViewModel) : (Url) -> Unit {
    override fun invoke(url: Url) {
        viewModel.intentHelper.openCustomTab(url.value, true)
    }
}
