/*
 * Implements one composable content function that dispatches on funIndex to render one of many
 * screens. For most indices, first is a controller and second is its view model, and invoke calls
 * the controller's content method with that view model. Index 23 instead renders header text from
 * an OtherItem.Header and an optional Int. Index 19 has no controller: it lays out a scrollable
 * column with a title, HTML text and two buttons, and wires the two captured click lambdas to
 * those buttons. The secondary constructor builds that case, so callers pass their lambdas without
 * naming the index.
 */
package sk.o2.radost.order.barcodescanner

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import kotlin.jvm.functions.Function0
import sk.o2.compose.composables.withTag
import sk.o2.compose.composables.htmltext.HtmlText
import sk.o2.networkbenchmarker.ui.NetworkBenchmarkingSettingsViewModel
import sk.o2.radost.base.composables.LocalizedText
import sk.o2.radost.base.composables.PrimaryPositiveButton
import sk.o2.radost.base.composables.SecondaryPositiveButton
import sk.o2.radost.base.theme.buttonSpacing
import sk.o2.radost.base.theme.spacing
import sk.o2.radost.purchase.address.EditDeliveryAddressController
import sk.o2.radost.purchase.address.EditDeliveryAddressViewModel
import sk.o2.radost.purchase.address.ViewDeliveryAddressController
import sk.o2.radost.purchase.address.ViewDeliveryAddressViewModel
import sk.o2.radost.purchase.card.PurchaseCardController
import sk.o2.radost.purchase.card.PurchaseCardViewModel
import sk.o2.radost.purchase.interruption.PurchaseStopShopController
import sk.o2.radost.purchase.interruption.PurchaseStopShopViewModel
import sk.o2.radost.purchase.interruption.orderexecution.PurchaseOrderExecutionController
import sk.o2.radost.purchase.interruption.orderexecution.PurchaseOrderExecutionViewModel
import sk.o2.radost.purchase.order.ui.PurchaseOrderController
import sk.o2.radost.purchase.order.ui.PurchaseOrderViewModel
import sk.o2.radost.purchase.order.ui.UpdateOrderPaymentController
import sk.o2.radost.purchase.order.ui.UpdateOrderPaymentViewModel
import sk.o2.radost.purchase.ordercreated.ui.PurchaseOrderCreatedController
import sk.o2.radost.purchase.ordercreated.ui.PurchaseOrderCreatedVerifyEmailController
import sk.o2.radost.purchase.ordercreated.ui.PurchaseOrderCreatedVerifyEmailViewModel
import sk.o2.radost.purchase.ordercreated.ui.PurchaseOrderCreatedViewModel
import sk.o2.radost.purchase.ordercreated.ui.esim.verification.EsimEmailVerificationController
import sk.o2.radost.purchase.ordercreated.ui.esim.verification.EsimEmailVerificationViewModel
import sk.o2.radost.purchase.sim.ui.PurchaseSimController
import sk.o2.radost.purchase.sim.ui.PurchaseSimViewModel
import sk.o2.radost.purchase.simorderselection.SimOrderSelectionController
import sk.o2.radost.purchase.simorderselection.SimOrderSelectionViewModel
import sk.o2.radost.purchase.start.alternative.PurchaseAlternativeLetsGoController
import sk.o2.radost.purchase.start.alternative.PurchaseAlternativeLetsGoViewModel
import sk.o2.radost.purchase.tariffselection.dialog.TariffSelectionDialogController
import sk.o2.radost.purchase.tariffselection.dialog.TariffSelectionDialogViewModel
import sk.o2.radost.purchase.validations.ui.PurchaseValidationsController
import sk.o2.radost.purchase.validations.ui.PurchaseValidationsViewModel
import sk.o2.radost.settings.consent.networkbenchmark.NetworkBenchmarkingSettingsController
import sk.o2.radost.settings.consent.settings.ConsentManagementSettingsController
import sk.o2.radost.settings.consent.settings.ConsentManagementSettingsViewModel
import sk.o2.radost.settings.extrasim.ExtraSimController
import sk.o2.radost.settings.extrasim.ExtraSimViewModel
import sk.o2.radost.settings.marketingapproval.MarketingApprovalController
import sk.o2.radost.settings.marketingapproval.MarketingApprovalViewModel
import sk.o2.radost.settings.tariffchange.dialog.TariffChangeDialogController
import sk.o2.radost.settings.tariffchange.dialog.TariffChangeDialogViewModel
import sk.o2.radost.settings.ui.OtherController
import sk.o2.radost.settings.ui.OtherViewModel
import sk.o2.radost.settings.ui.headerText
import sk.o2.radost.ui.easteregg.contact.EasterEggContactController
import sk.o2.radost.ui.easteregg.contact.EasterEggContactViewModel
import sk.o2.radost.ui.easteregg.gift.EasterEggGiftController
import sk.o2.radost.ui.easteregg.gift.EasterEggGiftViewModel
import sk.o2.radost.ui.esim.dialog.info.EsimInfoDialogController
import sk.o2.radost.ui.esim.dialog.info.EsimInfoDialogViewModel
import sk.o2.radost.ui.esim.dialog.installationfailed.EsimInstallationFailedDialogController
import sk.o2.radost.ui.esim.dialog.installationfailed.EsimInstallationFailedViewModel
import sk.o2.radost.ui.esim.dialog.notactivatedyet.EsimNotActivatedYetDialogController
import sk.o2.radost.ui.esim.dialog.notactivatedyet.EsimNotActivatedYetViewModel
import sk.o2.radost.ui.esim.dialog.noteligible.EsimNotEligibleDialogController
import sk.o2.radost.ui.esim.dialog.noteligible.EsimNotEligibleDialogViewModel
import sk.o2.text.Texts

// Shared composable content; funIndex selects which screen is rendered from the two captured values.
class ScreenContentLambda(val first: Any?, val second: Any?, val funIndex: Int) : @Composable () -> Unit {

  /**
   * Fixes funIndex to 19, so the object renders the two-button column; the two lambdas become
   * first and second, and each runs only when its button is clicked.
   */
  constructor(onPrimaryClick: Function0<Unit>, onSecondaryClick: Function0<Unit>) : this(onPrimaryClick, onSecondaryClick, 19)

  /**
   * Compose calls this during composition; since funIndex and both values are vals, an instance
   * renders the same branch on every recomposition.
   */
  @Composable
  override fun invoke() {
    // Each branch casts first and second to the types that its index expects; a mismatch throws
    // ClassCastException during composition, so the index and both values must be chosen together.
    when (funIndex) {
      // Example: ScreenContentLambda(controller, viewModel, 0) takes this branch and calls
      // controller.ResultContent(viewModel); the other controller branches follow the same pattern
      // with their own method names.
      0 -> (first as BarcodeScannerResultController).ResultContent(second as BarcodeScannerResultViewModel)
      1 -> (first as EditDeliveryAddressController).renderScreen(second as EditDeliveryAddressViewModel)
      2 -> (first as ViewDeliveryAddressController).ViewDeliveryAddressContent(second as ViewDeliveryAddressViewModel)
      3 -> (first as PurchaseCardController).showScreen(second as PurchaseCardViewModel)
      4 -> (first as PurchaseStopShopController).screen(second as PurchaseStopShopViewModel)
      5 -> (first as PurchaseOrderExecutionController).Content(second as PurchaseOrderExecutionViewModel)
      6 -> (first as PurchaseOrderController).PurchaseOrderContent(second as PurchaseOrderViewModel)
      7 -> (first as UpdateOrderPaymentController).UpdateOrderPaymentContent(second as UpdateOrderPaymentViewModel)
      8 -> (first as PurchaseOrderCreatedController).renderScreen(second as PurchaseOrderCreatedViewModel)
      9 -> (first as PurchaseOrderCreatedVerifyEmailController).ScreenContent(second as PurchaseOrderCreatedVerifyEmailViewModel)
      10 -> (first as EsimEmailVerificationController).renderContent(second as EsimEmailVerificationViewModel)
      11 -> (first as PurchaseSimController).renderContent(second as PurchaseSimViewModel)
      12 -> (first as SimOrderSelectionController).SimOrderSelectionContent(second as SimOrderSelectionViewModel)
      13 -> (first as PurchaseAlternativeLetsGoController).renderScreen(second as PurchaseAlternativeLetsGoViewModel)
      14 -> (first as TariffSelectionDialogController).composeScreen(second as TariffSelectionDialogViewModel)
      15 -> (first as PurchaseValidationsController).content(second as PurchaseValidationsViewModel)
      // The view model type here comes from the network benchmarker UI package while the
      // controller comes from settings consent, so callers must pass exactly these two types for
      // index 16.
      16 -> (first as NetworkBenchmarkingSettingsController).renderScreen(second as NetworkBenchmarkingSettingsViewModel)
      17 -> (first as ConsentManagementSettingsController).renderScreen(second as ConsentManagementSettingsViewModel)
      18 -> (first as ExtraSimController).renderContent(second as ExtraSimViewModel)
      // Index 19 is the only branch that builds UI inline; first and second hold click handlers
      // rather than a controller and a view model.
      19 -> {
        // Casts to Function0 check only the raw type; the Unit result type is erased at runtime,
        // so any zero-argument function passes these casts.
        val onPrimaryClick = first as Function0<Unit>
        val onSecondaryClick = second as Function0<Unit>
        // The nested-scroll interop connection is applied before verticalScroll so that this
        // column's scrolling can cooperate with an enclosing View-based scrolling parent; the
        // column scrolls once its content is taller than the available height.
        Column(
            modifier = Modifier.nestedScroll(rememberNestedScrollInteropConnection()).verticalScroll(rememberScrollState()).withTag("extraSimScreenColumn"),
            verticalArrangement = Arrangement.e,
            horizontalAlignment = Alignment.n,
        ) {
          // The title is marked as a heading in semantics so that accessibility services announce
          // it as one; its text is resolved from a resource id by LocalizedText.
          LocalizedText(id = 2131887361, modifier = Modifier.fillMaxWidth().semantics { heading() }.withTag("extraSimScreenTitle"), style = MaterialTheme.typography.c, textAlign = TextAlign.Center)
          // The same spacing value separates the title, the HTML text and the buttons.
          Spacer(modifier = Modifier.height(spacing))
          HtmlText(modifier = Modifier.fillMaxWidth().withTag("extraSimScreenHtmlText"), style = MaterialTheme.typography.i)
          Spacer(modifier = Modifier.height(spacing))
          // The primary button calls onPrimaryClick directly, and its label is looked up through
          // Texts.tr by resource id.
          PrimaryPositiveButton(modifier = Modifier.fillMaxWidth(), text = Texts.tr(2131887094), onClick = onPrimaryClick)
          // Top padding of buttonSpacing separates the secondary button from the primary one,
          // which has no padding of its own.
          SecondaryPositiveButton(modifier = Modifier.fillMaxWidth().padding(top = buttonSpacing), text = Texts.tr(2131886172), onClick = onSecondaryClick)
        }
      }
      20 -> (first as MarketingApprovalController).screenContent(second as MarketingApprovalViewModel)
      21 -> (first as TariffChangeDialogController).Content(second as TariffChangeDialogViewModel)
      22 -> (first as OtherController).renderScreen(second as OtherViewModel)
      // Unlike the other branches, index 23 renders from a data item: first is a Header item and
      // second is an optional Int passed to headerText, so a null second is accepted here without
      // a cast failure.
      23 -> (first as OtherViewModel.State.OtherItem.Header).headerText(second as Int?)
      24 -> (first as EasterEggContactController).renderScreen(second as EasterEggContactViewModel)
      25 -> (first as EasterEggGiftController).renderContent(second as EasterEggGiftViewModel)
      26 -> (first as EsimInfoDialogController).Content(second as EsimInfoDialogViewModel)
      27 -> (first as EsimInstallationFailedDialogController).Content(second as EsimInstallationFailedViewModel)
      // After index 28, the else branch treats every other funIndex, negative values included, as
      // the eSIM not-eligible dialog, so an out-of-range index surfaces only as a cast failure on
      // first or second.
      28 -> (first as EsimNotActivatedYetDialogController).renderScreen(second as EsimNotActivatedYetViewModel)
      else -> (first as EsimNotEligibleDialogController).renderScreen(second as EsimNotEligibleDialogViewModel)
    }
  }
}
