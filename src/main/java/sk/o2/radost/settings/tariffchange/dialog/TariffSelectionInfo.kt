/*
 * Models the result of checking a tariff change as a sealed hierarchy with three outcomes. A
 * Selection carries its change type, its dialog data and the target tariff. Disabled carries a
 * remaining cycle count, and BlockedByDebt carries a message, so a when over it can cover every
 * case.
 */
package sk.o2.radost.settings.tariffchange.dialog

import sk.o2.radost.tariff.RadostTariff

sealed class TariffSelectionInfo {
    data class Selection(
        val type: Type,
        val data: SelectionDialogData,
        val tariff: RadostTariff,
    ) : TariffSelectionInfo() {
        enum class Type {
            MONTHLY_TO_ANNUALLY_SAME_TARIFF,

            MONTHLY_TO_ANNUALLY_OTHER_TARIFF,

            MONTHLY_TO_MONTHLY,

            ANNUALLY_TO_MONTHLY_ROLLBACK,

            ANNUALLY_TO_MONTHLY_OTHER_TARIFF,

            ANNUALLY_TO_ANNUALLY,

            TRIAL_TO_MONTHLY,

            TRIAL_TO_ANNUALLY,
        }
    }

    data class Disabled(val remainingCycles: Int) : TariffSelectionInfo()

    data class BlockedByDebt(val message: String) : TariffSelectionInfo()
}
