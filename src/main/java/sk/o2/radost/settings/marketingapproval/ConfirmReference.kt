package sk.o2.radost.settings.marketingapproval

import sk.o2.config.db.StatementBinder
import sk.o2.radost.base.ui.controllerRegistry
import sk.o2.radost.base.ui.fadeTransaction
import sk.o2.radost.settings.portin.PortInController
import sk.o2.text.Texts

internal class ConfirmReference(private val viewModel: MarketingApprovalViewModel) : () -> Unit {
    override fun invoke() {
        // Reads the current state once at click time, not a snapshot from composition.
        val controller = viewModel.controller
        // Records every granted consent together with the text it was granted for
        for (item in viewModel.state.value.approvals) {
            // Only checked items are stored. Unchecked ones are skipped here, not revoked.
            if (item.approved) {
                val title = Texts.getText(item.titleResId)
                // For a title "Offers", this gives "Offers, url: " followed by item.url in string
                // form.
                val textToStore = title + ", url: " + item.url
                viewModel.approver.setApproval(item.approvalId, textToStore)
                viewModel.analytics.trackEvent("mkt_consent", StatementBinder(5, textToStore, title))
            }
        }
        // Port-in replaces the whole back stack with PortInController. Otherwise the main
        // controller is pushed on top.
        if (viewModel.portIn) {
            controller.router.setRoot(fadeTransaction(PortInController()))
        } else {
            controller.router.pushController(fadeTransaction(controller.controllerRegistry.provideMainController()))
        }
    }
}
