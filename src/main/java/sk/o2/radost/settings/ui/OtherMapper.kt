/*
 * Turns the loaded subscriber, the tariff catalogue and a few flags into the Other tab's state. It
 * looks up the active tariff's details and maps its payment period. It then builds four sections
 * in a fixed order with section(), and each row takes its text and icon from the two RowId lookups
 * below.
 */
package sk.o2.radost.settings.ui

import sk.o2.language.Language
import sk.o2.radost.settings.ui.OtherViewModel.State.OtherItem
import sk.o2.radost.settings.ui.OtherViewModel.State.OtherItem.Row.RowId
import sk.o2.radost.settings.ui.OtherViewModel.State.TariffInfo
import sk.o2.radost.tariff.RadostTariff
import sk.o2.radost.user.subscriber.AnnualPayment
import sk.o2.radost.user.subscriber.LoadedSubscriber
import sk.o2.radost.user.subscriber.PaymentPeriod
import sk.o2.text.Texts
import sk.o2.url.Url

/**
 * The Other tab's state: the active tariff's card and the rows of actions, in sections. Null while
 * the subscriber or its tariff is not loaded yet, so the previous state stays.
 */
internal fun OtherMapper(
    subscriber: LoadedSubscriber?,
    isSuspended: Boolean,
    tariffs: List<RadostTariff>,
    supportUrl: Url,
    language: Language,
    quasaVelEligible: Boolean,
): OtherViewModel.State? {
    subscriber ?: return null
    val activeTariff = subscriber.tariff
    // The subscriber's tariff id must match an entry in tariffs; an empty list or an unknown id
    // also yields null.
    val tariff = tariffs.find { it.tariffId == activeTariff.id } ?: return null
    // Monthly maps directly. For annual payment, PENDING gets its own case with no cycle data.
    // Every other state keeps the remaining prepaid cycles, and isPaid is true only for PAID.
    val paymentPeriod = when (val period = activeTariff.paymentPeriod) {
        PaymentPeriod.Monthly -> TariffInfo.PaymentPeriod.Monthly
        is PaymentPeriod.Annually -> when (period.annualPayment.paymentState) {
            AnnualPayment.State.PENDING -> TariffInfo.PaymentPeriod.AnnuallyPending
            else -> TariffInfo.PaymentPeriod.Annually(
                remainingPrePaidCycles = period.annualPayment.remainingPrePaidCycles,
                isPaid = period.annualPayment.paymentState == AnnualPayment.State.PAID,
            )
        }
    }
    // The order in each list is the order on screen; the tariff, payment and app rows are always
    // shown.
    val tariffRows = listOf(RowId.TARIFF_CHANGE, RowId.TARIFF_SERVICES, RowId.RATED_EVENTS, RowId.TERMINATION)
    val simRows = buildList {
        add(RowId.EXTRA_SIM)
        add(RowId.ESIM_TRANSFER)
        add(RowId.CHANGE_SIM_TO_ESIM)
        // Porting in is offered only while no port-in of this line is running.
        if (subscriber.portInStatus == null) add(RowId.PORT_IN)
        // The call blocker row appears only when quasaVelEligible is true, so the SIM section has
        // 3 to 5 rows.
        if (quasaVelEligible) add(RowId.CALL_BLOCKER)
    }
    val paymentRows = listOf(RowId.PAYMENT_CARD, RowId.PROMO_CODES, RowId.APPLY_PROMO_CODE)
    val appRows = listOf(RowId.APPROVALS, RowId.LANGUAGE_CHANGE, RowId.SUPPORT, RowId.ABOUT)
    // Sections are added in this order, each as a header followed by its rows. Example: items ends
    // with 4 headers and between 14 and 16 rows, that is 4 + 3 to 5 + 3 + 4.
    val items = buildList {
        section(R.string.other_section_tariff, tariffRows)
        section(R.string.other_section_sim, simRows)
        section(R.string.other_section_payments, paymentRows)
        section(R.string.other_section_app, appRows)
    }
    // quasaVelEligible and language pass through unchanged, beside the derived tariff card.
    return OtherViewModel.State(
        tariffInfo = TariffInfo(
            msisdn = subscriber.msisdn,
            tariff = tariff,
            activeTariffValidToTimestamp = activeTariff.validToTimestamp,
            isSuspended = isSuspended,
            terminationTimestamp = subscriber.terminationTimestamp,
            paymentPeriod = paymentPeriod,
        ),
        items = items,
        supportUrl = supportUrl,
        quasaVelEligible = quasaVelEligible,
        language = language,
    )
}

/** A header and its rows; the last row of a section has no divider. */
private fun MutableList<OtherItem>.section(titleRes: Int, rows: List<RowId>) {
    // Header text is resolved through Texts while mapping, but rows keep resource ids.
    add(OtherItem.Header(Texts.getText(titleRes)))
    // Example: the payment rows have lastIndex 2, so indices 0 and 1 get a divider and
    // APPLY_PROMO_CODE does not.
    rows.forEachIndexed { index, id ->
        add(OtherItem.Row(id, id.iconRes(), id.titleRes(), hasDivider = index != rows.lastIndex))
    }
}

/**
 * The when is used as an expression with no else branch. Adding a RowId value therefore fails to
 * compile until it has a title here.
 */
private fun RowId.titleRes(): Int = when (this) {
    RowId.TARIFF_CHANGE -> R.string.other_row_tariff_change
    RowId.RATED_EVENTS -> R.string.other_row_rated_events
    RowId.EXTRA_SIM -> R.string.other_row_extra_sim
    RowId.ESIM_TRANSFER -> R.string.other_row_esim_transfer
    RowId.CHANGE_SIM_TO_ESIM -> R.string.other_row_change_sim_to_esim
    RowId.PORT_IN -> R.string.other_row_port_in
    RowId.PAYMENT_CARD -> R.string.other_row_payment_card
    RowId.CALL_BLOCKER -> R.string.other_row_call_blocker
    RowId.TARIFF_SERVICES -> R.string.other_row_tariff_services
    RowId.PROMO_CODES -> R.string.other_row_promo_codes
    RowId.APPLY_PROMO_CODE -> R.string.other_row_apply_promo_code
    RowId.SUPPORT -> R.string.other_row_support
    RowId.APPROVALS -> R.string.other_row_approvals
    RowId.TERMINATION -> R.string.other_row_termination
    RowId.ABOUT -> R.string.other_row_about
    RowId.LANGUAGE_CHANGE -> R.string.other_row_language_change
}

/**
 * Every row shares its section's icon, and the groups match the four row lists in OtherMapper.
 */
private fun RowId.iconRes(): Int = when (this) {
    RowId.TARIFF_CHANGE, RowId.TARIFF_SERVICES, RowId.RATED_EVENTS, RowId.TERMINATION -> R.drawable.ic_other_tariff
    RowId.EXTRA_SIM, RowId.ESIM_TRANSFER, RowId.CHANGE_SIM_TO_ESIM, RowId.PORT_IN, RowId.CALL_BLOCKER -> R.drawable.ic_other_sim
    RowId.PAYMENT_CARD, RowId.PROMO_CODES, RowId.APPLY_PROMO_CODE -> R.drawable.ic_other_payment
    RowId.APPROVALS, RowId.LANGUAGE_CHANGE, RowId.SUPPORT, RowId.ABOUT -> R.drawable.ic_other_app
}
