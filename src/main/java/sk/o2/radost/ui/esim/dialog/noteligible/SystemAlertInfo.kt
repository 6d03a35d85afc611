package sk.o2.radost.ui.esim.dialog.noteligible

import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import sk.o2.radost.R
import sk.o2.text.Texts

/** The body of the eSIM alert sheets: where the phone's own settings tell about its eSIM. */
@Composable
internal fun SystemAlertInfo() {
    Text(
        text = Texts.getText(R.string.esim_system_alert_info),
        modifier = Modifier.padding(top = 8.dp),
        style = MaterialTheme.typography.body1,
    )
}
