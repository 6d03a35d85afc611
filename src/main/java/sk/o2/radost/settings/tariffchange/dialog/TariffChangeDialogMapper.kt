/*
 * Turns the user's active tariff and a chosen tariff and period into what the selection sheet
 * should show. Only an annual payment in a pending state yields a Selection with its confirmation
 * text and button. Other annual states yield Disabled when prepaid cycles remain and null
 * otherwise, and monthly payment always yields null. appendDiscountNote adds a discount line to
 * the annual-to-annual message.
 */
package sk.o2.radost.settings.tariffchange.dialog

import sk.o2.formatter.formatDayMonth
import sk.o2.formatter.formatPrice
import sk.o2.radost.settings.tariffchange.formatAnnualPrice
import sk.o2.radost.settings.tariffchange.dialog.TariffSelectionInfo.Selection
import sk.o2.radost.tariff.RadostTariff
import sk.o2.radost.tariff.TimePeriod
import sk.o2.radost.tariff.priceFor
import sk.o2.radost.user.discount.Discount
import sk.o2.radost.user.subscriber.ActiveTariff
import sk.o2.radost.user.subscriber.AnnualPayment
import sk.o2.radost.user.subscriber.PaymentPeriod
import sk.o2.text.Texts

/**
 * Exhaustive over PaymentPeriod, so a new payment period subtype will not compile until it is
 * handled here.
 */
internal fun ActiveTariff.isAnnuallyPaid(): Boolean =
    when (paymentPeriod) {
        is PaymentPeriod.Monthly -> false
        is PaymentPeriod.Annually -> true
    }

internal fun buildSelectionInfo(
    activeTariff: ActiveTariff,
    selectedTariff: RadostTariff,
    selectedPackageType: TimePeriod,
    discountData: Discount.Data?
): TariffSelectionInfo? {
    return when (val paymentPeriod = activeTariff.paymentPeriod) {
        is PaymentPeriod.Annually -> {
            val annualPayment = paymentPeriod.annualPayment
            when (annualPayment.paymentState) {
                // Annually paid tariff in a pending state - renewal or switch to monthly.
                AnnualPayment.State.PENDING, AnnualPayment.State.PENDING_PROLONG -> {
                    // These are declared without values, and Kotlin's definite assignment makes
                    // every branch of the following when set all four, so a new TimePeriod entry
                    // breaks the build here.
                    val selectionType: Selection.Type
                    val timePeriod: TimePeriod
                    val confirmationMessage: String
                    val confirmationButtonTitle: String

                    when (selectedPackageType) {
                        TimePeriod.MONTH -> {
                            timePeriod = TimePeriod.MONTH
                            // Example: with tariff A active, paid annually and pending, picking A
                            // monthly gives ANNUALLY_TO_MONTHLY_ROLLBACK. Its message carries the
                            // monthly price, the title and the valid-to date (empty when unknown),
                            // with a continue button. Picking B monthly gives
                            // ANNUALLY_TO_MONTHLY_OTHER_TARIFF and a select button.
                            if (activeTariff.id == selectedTariff.tariffId) {
                                selectionType = Selection.Type.ANNUALLY_TO_MONTHLY_ROLLBACK
                                confirmationMessage = Texts.formatWithThreeArgs(
                                    formatPrice(selectedTariff.priceFor(false), true),
                                    R.string.tariff_selection_monthly_selected_text,
                                    selectedTariff.title,
                                    activeTariff.validToTimestamp?.let { formatDayMonth(7, it) }.orEmpty(),
                                )
                                confirmationButtonTitle = Texts.getText(R.string.common_continue)
                            } else {
                                selectionType = Selection.Type.ANNUALLY_TO_MONTHLY_OTHER_TARIFF
                                confirmationMessage = Texts.formatWithTwoArgs(
                                    R.string.tariff_selection_monthly_other_tariff_price_text,
                                    formatPrice(selectedTariff.priceFor(false), true),
                                    selectedTariff.title,
                                )
                                confirmationButtonTitle = Texts.getText(R.string.common_select)
                            }
                        }
                        // The yearly choice ignores whether the tariff matches the active one, and
                        // a missing annual price formats as an empty string.
                        TimePeriod.YEAR -> {
                            selectionType = Selection.Type.ANNUALLY_TO_ANNUALLY
                            timePeriod = TimePeriod.YEAR
                            confirmationMessage = Texts.formatWithTwoArgs(
                                R.string.tariff_selection_annually_to_annually_text,
                                formatAnnualPrice(selectedTariff).orEmpty(),
                                selectedTariff.title,
                            ).let { appendDiscountNote(it, discountData) }
                            confirmationButtonTitle = Texts.getText(R.string.common_select)
                        }
                    }

                    // The sheet title comes from the selected tariff, and the chosen tariff itself
                    // rides along for the eventual selection.
                    Selection(
                        selectionType,
                        SelectionDialogData(
                            selectedTariff.title,
                            timePeriod,
                            confirmationMessage,
                            confirmationButtonTitle,
                        ),
                        selectedTariff
                    )
                }

                else -> {
                    // For an annual payment that is not pending, 3 prepaid cycles left gives
                    // Disabled(3) and 0 gives null.
                    if (annualPayment.remainingPrePaidCycles > 0) {
                        TariffSelectionInfo.Disabled(annualPayment.remainingPrePaidCycles)
                    } else {
                        null
                    }
                }
            }
        }

        is PaymentPeriod.Monthly -> null
    }
}

/**
 * Example: a discount of 15 gives the text, two HTML line breaks, then the discount note filled
 * with "15"; a null discount returns the text unchanged.
 */
internal fun appendDiscountNote(text: String, discountData: Discount.Data?): String =
    if (discountData != null) {
        text + "<br><br>" + Texts.formatWithArg(
            R.string.tariff_selection_discount_note,
            discountData.discountPercent.toString(),
        )
    } else {
        text
    }
