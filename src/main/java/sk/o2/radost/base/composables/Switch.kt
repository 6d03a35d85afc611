/*
 * Wraps the Material Switch with a fixed test tag and a checked thumb in the theme's onSecondary
 * colour, leaving every other switch colour at its default.
 */
package sk.o2.radost.base.composables

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import sk.o2.compose.composables.withTag

@Composable
fun DefaultSwitch(
  checked: Boolean,
  enabled: Boolean = true,
  onCheckedChange: ((Boolean) -> Unit),
) {
  Switch(
    checked = checked,
    onCheckedChange = onCheckedChange,
    modifier = Modifier.withTag("defaultSwitch"),
    enabled = enabled,
    colors = SwitchDefaults.colors(
      checkedThumbColor = MaterialTheme.colors.onSecondary,
    )
  )
}
