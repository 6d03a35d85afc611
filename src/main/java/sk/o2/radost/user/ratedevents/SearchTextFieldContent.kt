/*
 * Draws the rated events search field as a full-width tagged card holding a row. The row contains
 * the supplied text field and, while there is search text, a close button that clears it. The
 * caller supplies the current text and the change callback.
 */
package sk.o2.radost.user.ratedevents

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import sk.o2.compose.composables.withTag
import sk.o2.radost.base.composables.Card

class SearchTextFieldContent(val searchText: String?, val onSearchChange: (String) -> Unit) {
    @Composable
    operator fun invoke(innerTextField: @Composable () -> Unit) {
        Card(
            modifier = Modifier.fillMaxWidth().withTag("ratedEventsScreenSearchTextFieldCard"),
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Weight 1f gives the text field all the width the button leaves, so the button
                // stays at the row's end.
                Box(modifier = Modifier.weight(1f).padding(horizontal = 16.dp)) { innerTextField() }
                // The button is hidden for null or empty text, and clicking it sends an empty
                // string, not null, to onSearchChange.
                if (!searchText.isNullOrEmpty()) {
                    IconButton(onClick = { onSearchChange("") }) {
                        Icon(imageVector = Icons.Filled.Close, contentDescription = null)
                    }
                }
            }
        }
    }
}
