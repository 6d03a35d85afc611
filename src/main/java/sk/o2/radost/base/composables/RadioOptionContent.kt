/*
 * Draws one selectable option as a row: a small circular icon, its label, and a radio button
 * pushed to the row's end. The caller owns the selection; this row only shows isSelected and
 * reports taps through onClick, so the caller must update the state for the button to change.
 */
package sk.o2.radost.base.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import sk.o2.radost.base.theme.paleRed
import sk.o2.radost.base.theme.rowStartPadding
import sk.o2.radost.base.theme.rowVerticalPadding

@Composable
fun RadioOptionContent(label: String, icon: Int, isSelected: Boolean, onClick: () -> Unit) {
    val isSelectedCurrent = isSelected
    Row(
        modifier = Modifier
            .padding(start = rowStartPadding, top = rowVerticalPadding, bottom = rowVerticalPadding),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The label doubles as the image's accessibility description, so the icon is announced
        // with the option's text.
        Image(
            painter = painterResource(icon),
            contentDescription = label,
            modifier = Modifier
                .size(24.dp)
                .clip(shape = CircleShape)
        )
        Spacer(Modifier.width(12.dp))
        Text(
            modifier = Modifier,
            text = label,
            style = MaterialTheme.typography.h5
        )
        // Takes all leftover width, so the radio button sits at the right edge whatever the
        // label's length.
        Spacer(Modifier.weight(1f, fill = true))
        // Only this button reacts to taps; the icon and label are not clickable.
        RadioButton(
            selected = isSelectedCurrent,
            onClick = { onClick() },
            colors = RadioButtonDefaults.colors(unselectedColor = paleRed),
        )
    }
}
