/*
 * Renders the document capture reasoning sheet as an informational dialog. The header holds a 64
 * dp image and a centered title, the body holds the explanatory text, and a single close button
 * sits below. DocumentCaptureReasoningScreen binds that button to the view model's closeClicked.
 * InfoDialog takes only the callback and holds no state.
 */
package sk.o2.radost.documenttypeselection.reasoning

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import sk.o2.radost.base.composables.DialogStyle
import sk.o2.radost.base.composables.DialogWithText
import sk.o2.radost.R
import sk.o2.text.Texts

@Composable
fun DocumentCaptureReasoningScreen(model: DocumentCaptureReasoningViewModel) {
    // The method reference keeps the dialog unaware of the view model, so it only receives a click
    // callback.
    InfoDialog(
        onSecondaryButtonClick = model::closeClicked,
    )
}

@Composable
fun InfoDialog(
    onSecondaryButtonClick: () -> Unit,
) {
    // Body text and button label come from Texts.getText, while the title uses stringResource. The
    // null contentDescription gives the image no accessibility label. content is empty because all
    // text sits in header and text.
    DialogWithText(
        text = Texts.getText(R.string.document_capture_reasoning_text),
        style =
            DialogStyle.Informational(
                secondaryText = Texts.getText(R.string.common_close),
                onSecondaryButtonClick = onSecondaryButtonClick,
            ),
        header = {
            Image(
                modifier = Modifier.size(64.dp),
                painter = painterResource(R.drawable.document_capture_reasoning_image),
                contentDescription = null,
            )
            Text(
                text = stringResource(R.string.document_capture_reasoning_title),
                style = MaterialTheme.typography.h3,
                textAlign = TextAlign.Center,
            )
        },
        content = {},
    )
}
