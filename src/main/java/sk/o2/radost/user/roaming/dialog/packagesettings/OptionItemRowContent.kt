package sk.o2.radost.user.roaming.dialog.packagesettings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import sk.o2.radost.base.theme.DimensMediumToLarge
import sk.o2.radost.base.theme.paleRed
import sk.o2.radost.user.roaming.zone2.RoamingServiceOptions

@Composable
internal fun OptionItemRowContent(
    option: RoamingServiceOptions.OptionItem,
    selected: Boolean,
    onClick: () -> Unit,
) {
    // clickable comes before padding, so the padded area also responds to taps.
    Row(
        modifier = Modifier
            .clickable {
                // The row and the radio button share one click, so tapping either one has the same
                // effect.
                onClick()
            }
            .padding(
                start = DimensMediumToLarge,
                top = 4.dp,
                bottom = 4.dp,
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) lets the name take the free width and pushes the radio button to the end.
        Text(
            text = option.name,
            modifier = Modifier.weight(1f),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.body2,
        )
        // The checked state comes only from selected, so the caller must update it after onClick
        // is called.
        RadioButton(
            selected = selected,
            onClick = onClick,
            colors = RadioButtonDefaults.colors(unselectedColor = paleRed),
        )
    }
}
