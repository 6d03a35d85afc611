package sk.o2.radost.user.roaming.zone1

import androidx.compose.runtime.Composable
import sk.o2.radost.base.composables.TariffPlanContentRow
import sk.o2.radost.base.theme.tariffColor
import sk.o2.radost.tariff.RadostTariff

/** The subscriber's tariff and the data it allows in the EU (zone 1), in the tariff's colour. */
@Composable
fun TariffCardContent(tariff: RadostTariff) {
    TariffPlanContentRow(
        title = tariff.title,
        hasClickableImage = false,
        value = tariff.euRoamingAllowance,
        onImageClick = null,
        color = tariffColor(tariff.color),
    )
}
