/*
 * Shows one bold line of a how-it-works list, preceded by a decorative icon drawn from the given
 * drawable resource.
 */
package sk.o2.radost.user.roaming.composables

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import sk.o2.radost.base.theme.smallSpacing

@Composable
fun HowItWorksRow(modifier: Modifier, text: String, @DrawableRes iconRes: Int) {
  Row(
      modifier = modifier.fillMaxWidth().padding(bottom = smallSpacing),
      horizontalArrangement = Arrangement.spacedBy(6.dp),
      verticalAlignment = Alignment.CenterVertically) {
    Image(
        painter = painterResource(iconRes),
        contentDescription = null,
        modifier = Modifier.padding(end = smallSpacing))
    Text(text = text, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.body1)
  }
}
