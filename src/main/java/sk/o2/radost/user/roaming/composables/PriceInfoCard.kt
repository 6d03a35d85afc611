/*
 * Wraps a single price row for the given PriceItem inside a card, forwarding the caller's modifier
 * to the card.
 */
package sk.o2.radost.user.roaming.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import sk.o2.radost.base.composables.Card
import sk.o2.radost.user.roaming.PriceItem

@Composable
fun PriceInfoCard(modifier: Modifier = Modifier, priceItem: PriceItem) {
  Card(modifier = modifier) { PriceItemRow(priceItem = priceItem) }
}
