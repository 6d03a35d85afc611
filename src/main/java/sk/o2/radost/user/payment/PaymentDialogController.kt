/*
 * Renders the view model's state in a bottom-sheet payment dialog: the total price, up to three
 * optional amount rows, the registered card and a pay or add-card action. createViewModel builds
 * the model from the factory's repositories with an empty starting state. bindViewBinding sets the
 * fixed texts once. bindViewModel then redraws every dynamic view on each emitted state, branching
 * on whether an active card is present.
 */
package sk.o2.radost.user.payment

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import kotlinx.coroutines.launch
import sk.o2.analytics.Analytics
import sk.o2.base.android.ReusableMainScope
import sk.o2.base.di.Graph
import sk.o2.base.view.ViewBinding
import sk.o2.base.view.ext.setTextRes
import sk.o2.base.viewmodel.ViewModel
import sk.o2.conductor.BaseCustomBottomSheetController
import sk.o2.formatter.PriceFormatter
import sk.o2.formatter.formatPrice
import sk.o2.radost.user.payment.di.PaymentDialogControllerGraph
import sk.o2.registeredcard.CardType

class PaymentDialogController(bundle: Bundle) : BaseCustomBottomSheetController<PaymentDialogControllerGraph, PaymentDialogViewBinding, PaymentDialogViewModel>(bundle), PaymentDialogNavigator, Analytics.TracksScreenView {
    override val parentGraphClass = PaymentDialogControllerGraph::class
    override val layoutId = R.layout.controller_payment_dialog

    override fun getScreenNameAndGroup() = Analytics.ScreenNameAndGroup("Platím", "dashboard")

    override fun createBinding(dialog: Dialog) = PaymentDialogViewBinding(dialog)

    override fun createViewModel(graph: PaymentDialogControllerGraph): PaymentDialogViewModel {
        // A missing key reads as false, which is the default of Bundle.getBoolean.
        val forceToShowAmount = args.getBoolean("forceToShowAmount")
        val factory = graph.paymentDialogViewModelFactory
        // Every nullable field starts null and every flag false; rendered as is, that state hides
        // all amount rows and takes the no-card branch. The controller passes itself as the fourth
        // argument.
        return PaymentDialogViewModel(
            PaymentDialogViewModel.State(null, null, null, null, null, false, false, false),
            factory.dispatcherProvider,
            forceToShowAmount,
            this,
            factory.registeredCardRepository,
            factory.paymentTransactionsSyncer,
            factory.subscriberRepository,
            factory.paymentTransactionsRepository,
            factory.globalProcessingRepository
        )
    }

    override fun bindViewModel(activity: Activity, binding: PaymentDialogViewBinding, model: PaymentDialogViewModel, scope: ReusableMainScope) {
        // Each emitted state redraws all dynamic views, so every branch below must set each view
        // it can change, or values from the previous state would linger.
        scope.launch {
            model.state.collect { state ->
                with(state) {
                    val amount = PriceFormatter.formatPrice(totalAmount, true)

                    binding.priceText.text = amount.amount
                    binding.currencyText.text = "€"
                    binding.firstLabel.text = tariffName
                    binding.secondLabel.setTextRes(R.string.over_usage_details_dialog_screen_header_label)
                    binding.amountText.text = recurringAmount?.let { formatPrice(it, true) }
                    binding.feeText.text = otherAmount?.let { formatPrice(it, true) }
                    binding.totalText.text = annualAmount?.let { formatPrice(it, true) }
                    // A null or non-positive amount hides its row. For example, recurring 5.0,
                    // other null and annual 60.0 show the amount and total rows and hide the fee
                    // row.
                    binding.amountGroup.visibility = if ((recurringAmount ?: 0.0) > 0.0) View.VISIBLE else View.GONE
                    binding.feeGroup.visibility = if ((otherAmount ?: 0.0) > 0.0) View.VISIBLE else View.GONE
                    binding.totalGroup.visibility = if ((annualAmount ?: 0.0) > 0.0) View.VISIBLE else View.GONE
                    // The dividers read back the group visibility set just above, so these lines
                    // must stay after it. In the example, fee is hidden, so the first divider is
                    // gone and the second is shown.
                    binding.firstDivider.visibility = if (binding.amountGroup.isVisible && binding.feeGroup.isVisible) View.VISIBLE else View.GONE
                    binding.secondDivider.visibility = if ((binding.amountGroup.isVisible && binding.totalGroup.isVisible) ||
                        (binding.feeGroup.isVisible && binding.totalGroup.isVisible)) View.VISIBLE else View.GONE

                    binding.cardLogo.setImageResource(
                        when (cardType) {
                            is CardType.Visa -> R.drawable.payment_visa
                            is CardType.MasterCard -> R.drawable.payment_mastercard
                            is CardType.Maestro -> R.drawable.payment_maestro
                            else -> R.drawable.ic_credit_card
                        }
                    )

                    with(binding.cardStatusText) {
                        // Only a missing or Inactive card counts as not authorized; any other type
                        // gets the authorized text and the info icon.
                        setTextRes(if (cardType == null || cardType is CardType.Inactive) R.string.payment_dialog_card_not_authorized else R.string.payment_dialog_card_authorized)
                    }

                    binding.cardStatusIcon.setImageResource(
                        if (cardType == null || cardType is CardType.Inactive) R.drawable.ic_card_not_authorized else R.drawable.ic_info
                    )

                    // Only the four issuer cases carry a number; any other case sets null, which
                    // clears a number left by an earlier state.
                    binding.cardNumberText.text = when (cardType) {
                        is CardType.Visa -> cardType.number
                        is CardType.MasterCard -> cardType.number
                        is CardType.Maestro -> cardType.number
                        is CardType.UnknownIssuer -> cardType.number
                        else -> null
                    }

                    if (cardType != null && cardType != CardType.Inactive) {
                        with(binding.actionButton) {
                            // The flags are checked in this order, so with debtProcessing and
                            // globalProcessing both true the debt label wins, and an in-flight
                            // request keeps the plain pay label.
                            setTextRes(
                                when {
                                    paymentRequestInFlight -> R.string.payment_dialog_pay
                                    debtProcessing -> R.string.payment_dialog_pay_processing_pay
                                    globalProcessing -> R.string.pay_amount_processing_pay
                                    else -> R.string.payment_dialog_pay
                                }
                            )
                            // Index 0 is used only here, for the primary pay action; both add-card
                            // actions use index 1.
                            setOnClickListener(PaymentDialogClickListener(this@PaymentDialogController, 0))
                            isEnabled = !paymentRequestInFlight && !globalProcessing && !debtProcessing
                        }

                        with(binding.secondaryText) {
                            setTextRes(R.string.payment_dialog_add_card)
                            setOnClickListener(PaymentDialogClickListener(this@PaymentDialogController, 1))
                            isEnabled = !paymentRequestInFlight
                            // Set explicitly because the no-card branch hides this view, and the
                            // same views are reused across emissions.
                            visibility = View.VISIBLE
                        }

                        binding.addCardText.visibility = View.GONE
                        // While a request is in flight, the loading animation takes the place of
                        // the card details.
                        binding.cardGroup.visibility = if (paymentRequestInFlight) View.GONE else View.VISIBLE
                        binding.loadingAnimation.visibility = if (paymentRequestInFlight) View.VISIBLE else View.GONE
                    } else {
                        // In the no-card branch the button always offers adding a card and stays
                        // enabled, whatever the flags.
                        with(binding.actionButton) {
                            setTextRes(R.string.payment_dialog_add_card)
                            setOnClickListener(PaymentDialogClickListener(this@PaymentDialogController, 1))
                            isEnabled = true
                        }

                        binding.secondaryText.visibility = View.GONE
                        binding.addCardText.visibility = View.VISIBLE
                        binding.cardGroup.visibility = View.VISIBLE
                        binding.loadingAnimation.visibility = View.GONE
                    }
                }
            }
        }
    }

    override fun bindViewBinding(activity: Activity, binding: PaymentDialogViewBinding, model: PaymentDialogViewModel) {
        // One-time setup for each binding, unlike the per-state updates in bindViewModel.
        binding.contentContainer.elevation = 0f
        binding.titleText.setTextRes(R.string.payment_dialog_title_payment)
        binding.addCardText.setTextRes(R.string.payment_dialog_unregister_card)
        binding.payButtonLabel.setTextRes(R.string.payment_dialog_button_label)
    }
}
