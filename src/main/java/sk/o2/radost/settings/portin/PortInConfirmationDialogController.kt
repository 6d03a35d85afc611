/*
 * Shows a bottom sheet that asks the user to confirm porting a number in. The number, the port-in
 * timestamp and the virtual flag are stored in the bundle. createViewModel reads them back into
 * the initial state, and bindViewModel re-renders the message, numbers and detail texts on every
 * state emission as the current subscriber number arrives. Confirm tells the target controller
 * when it implements PortInConfirmationListener and then closes the dialog. Cancel only closes it.
 */
package sk.o2.radost.settings.portin

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import sk.o2.analytics.Analytics.ScreenNameAndGroup
import sk.o2.analytics.Analytics.TracksScreenView
import sk.o2.base.android.ReusableMainScope
import androidx.core.os.bundleOf
import com.bluelinelabs.conductor.Controller
import kotlinx.coroutines.launch
import sk.o2.base.view.fromHtmlWithLists
import sk.o2.base.view.ext.setTextRes
import sk.o2.base.view.setHtmlText
import sk.o2.conductor.BaseCustomBottomSheetController
import sk.o2.formatter.formatDayMonth
import sk.o2.formatter.formatted
import sk.o2.msisdn.Msisdn
import sk.o2.radost.portin.PortInDate
import sk.o2.radost.settings.portin.di.PortInConfirmationDialogControllerGraph
import sk.o2.text.Texts

class PortInConfirmationDialogController(bundle: Bundle) :
    BaseCustomBottomSheetController<PortInConfirmationDialogControllerGraph, PortInConfirmationDialogViewBinding, PortInConfirmationDialogViewModel>(
        bundle
    ),
    TracksScreenView {
    override fun createBinding(dialog: Dialog) = PortInConfirmationDialogViewBinding(dialog)
    override val layoutId = R.layout.dialog_port_in_confirmation

    override val parentGraphClass = PortInConfirmationDialogControllerGraph::class

    /** Asks to confirm porting [msisdnToPortIn] in on [portInDate]; the answer goes to [target]. */
    constructor(msisdnToPortIn: Msisdn, portInDate: PortInDate, target: Controller) : this(
        bundleOf(
            "key.msisdn_to_port_in" to msisdnToPortIn.value,
            "key.port_in_timestamp" to (portInDate.timestamp ?: -1L),
            "key.port_in_is_virtual" to portInDate.virtual,
        )
    ) {
        // The confirm button later reads this back and casts it to the listener it notifies.
        targetController = target
    }

    override fun createViewModel(graph: PortInConfirmationDialogControllerGraph): PortInConfirmationDialogViewModel {
        val portInGraph = graph
        // A bundle without this key throws IllegalStateException, so bundles built outside the
        // secondary constructor must include it.
        val msisdnToPortIn = args.getString("key.msisdn_to_port_in")
            ?.let { Msisdn(it) } ?: error("Msisdn to port in not set.")
        // -1 marks a missing timestamp
        val portInTimestamp = args.getLong("key.port_in_timestamp", -1L).takeIf { it > -1 }
        // An absent key reads as false, so the dialog then treats the port-in as non-virtual.
        val portInIsVirtual = args.getBoolean("key.port_in_is_virtual")
        val factory = portInGraph.portInConfirmationDialogViewModelFactory
        // actualMsisdn starts as null and is filled in only once the view model's setup collects
        // the current subscriber.
        return PortInConfirmationDialogViewModel(
            PortInConfirmationDialogViewModel.State(
                actualMsisdn = null,
                msisdnToPortIn = msisdnToPortIn,
                portInTimestamp = portInTimestamp,
                isPortInVirtual = portInIsVirtual,
            ),
            factory.dispatcherProvider,
            factory.subscriberRepository,
        )
    }

    override fun bindViewModel(
        activity: Activity,
        binding: PortInConfirmationDialogViewBinding,
        model: PortInConfirmationDialogViewModel,
        viewLifecycleScope: ReusableMainScope,
    ) {
        viewLifecycleScope.launch {
            // Every emission rebuilds all three state-driven texts, so they switch from empty to
            // real values when the subscriber number arrives.
            model.state.collect { state ->
                val formattedPortInMsisdn = state.msisdnToPortIn?.formatted.orEmpty()
                // This stays an empty string until the subscriber is known, or whenever it is
                // null.
                val formattedActualMsisdn = state.actualMsisdn?.formatted.orEmpty()
                // Only a virtual port-in with no timestamp gets the dedicated success message. A
                // non-virtual port-in without a timestamp still uses the dated message with an
                // empty date. For example, virtual with timestamp 1700000000000 takes the else
                // branch.
                val messageText = when {
                    state.isPortInVirtual && state.portInTimestamp == null -> Texts.getText(R.string.port_in_confirmation_virtual_number_success_message)
                    else -> {
                        val formattedPortInTimestamp =
                            state.portInTimestamp?.let { formatDayMonth(7, it) }
                        Texts.formatWithArg(
                            R.string.port_in_confirmation_message,
                            formattedPortInTimestamp.orEmpty()
                        )
                    }
                }

                binding.messageText.setText(fromHtmlWithLists(messageText))
                // The first argument is the number being ported in and the second is the
                // subscriber's current number, in that order.
                binding.numbersText.setText(
                    fromHtmlWithLists(
                        Texts.formatWithTwoArgs(
                            R.string.port_in_confirmation_numbers_text,
                            formattedPortInMsisdn,
                            formattedActualMsisdn,
                        )
                    )
                )
                binding.detailText.setText(fromHtmlWithLists(Texts.formatWithArg(R.string.port_in_confirmation_detail_text, formattedActualMsisdn)))
            }
        }
    }

    override fun bindViewBinding(
        activity: Activity,
        binding: PortInConfirmationDialogViewBinding,
        model: PortInConfirmationDialogViewModel,
    ) {
        // These texts and the button handlers do not depend on state, so they are set once here
        // rather than in the state collector.
        binding.titleText.setTextRes(R.string.port_in_confirmation_title)
        binding.headerText.setTextRes(R.string.port_in_confirmation_header)
        binding.noteText.setTextRes(R.string.port_in_confirmation_note)
        binding.infoText.setHtmlText(R.string.port_in_confirmation_info)
        binding.subtitleText.setTextRes(R.string.port_in_confirmation_subtitle)

        binding.confirmButton.apply {
            setTextRes(R.string.shared_accept)
            // With no target, or a target that is not a listener, confirming behaves like
            // cancelling and only pops the dialog.
            setOnClickListener {
                (targetController as? PortInConfirmationListener)?.onConfirmed()
                router.popController(this@PortInConfirmationDialogController)
            }
        }

        binding.cancelButton.apply {
            setTextRes(R.string.shared_cancel)
            setOnClickListener {
                // Cancel never notifies the target, so the caller hears only of confirmations.
                router.popController(this@PortInConfirmationDialogController)
            }
        }
    }

    /**
     * Names the screen and content group that analytics records when this dialog is viewed.
     */
    override fun getScreenNameAndGroup(): ScreenNameAndGroup =
        ScreenNameAndGroup(
            screen = "Potvrď prenos čísla?",
            contentGroup = "transfer",
        )

    companion object
}
