/*
 * Shows a 40 dp progress spinner in the primaryVariant color, centered inside a box that fills
 * whatever space it is given.
 */
package sk.o2.radost.base.composables

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun CircularProgressBox(modifier: Modifier = Modifier) {
    // fillMaxSize is added after the caller's modifier, so the box always expands to its parent's
    // bounds.
    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(
            modifier = Modifier.size(40.dp),
            color = MaterialTheme.colors.primaryVariant
        )
    }
}
