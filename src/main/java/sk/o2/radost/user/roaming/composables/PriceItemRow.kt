/*
 * Draws one roaming price as a full-width padded row. The kind of use is a label that takes the
 * leftover width, and the formatted price is shown in bold at the end.
 */
package sk.o2.radost.user.roaming.composables

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import sk.o2.formatter.formatPrice
import sk.o2.radost.R
import sk.o2.radost.base.theme.defaultPadding
import sk.o2.radost.user.roaming.PriceItem
import sk.o2.radost.user.roaming.data.RoamingZonePrice
import sk.o2.text.Texts

/** One zone price: what it is for (a minute, a text, a megabyte) and what it costs. */
@Composable
fun PriceItemRow(priceItem: PriceItem) {
    // The label's weight(1f) fills the space the price leaves, which pushes the price to the right
    // edge.
    Row(modifier = Modifier.fillMaxWidth().padding(defaultPadding)) {
        Text(
            modifier = Modifier.weight(1f),
            text = Texts.getText(
                when (priceItem.priceType) {
                    // The when has no else and covers all three PriceType values, so a new price
                    // type must get a label here or this stops compiling.
                    RoamingZonePrice.PriceType.VOICE -> R.string.roaming_price_voice
                    RoamingZonePrice.PriceType.SMS -> R.string.roaming_price_sms
                    RoamingZonePrice.PriceType.DATA -> R.string.roaming_price_data
                }
            ),
            style = MaterialTheme.typography.body1,
        )
        // With no weight, the price keeps its natural width, and on narrow screens the label gives
        // way instead.
        Text(
            text = formatPrice(priceItem.price, false),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.body1,
        )
    }
}
