/*
 * Holds title, period, message and button text for confirming a tariff selection.
 */
package sk.o2.radost.settings.tariffchange.dialog

import sk.o2.radost.tariff.TimePeriod

data class SelectionDialogData(
    val tariffName: String,
    val timePeriod: TimePeriod,
    val message: String,
    val buttonTitle: String,
)
