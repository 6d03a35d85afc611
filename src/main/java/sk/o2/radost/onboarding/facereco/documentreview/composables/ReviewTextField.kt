/*
 * Renders a single-line text input for reviewing one document field: an uppercase caption, a
 * padded box that shows the field name as a placeholder while empty, and an optional one-line
 * status message below. The validation status sets both the border and the message color. Pending
 * shows neither, Valid shows yellow only when highlighted, and Invalid uses the error color. The
 * text is not held here: the caller owns value and receives every edit through onValueChange, so
 * it must pass the new value back for typing to appear.
 */
package sk.o2.radost.onboarding.facereco.documentreview.composables

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import sk.o2.compose.NullableContent
import sk.o2.facereco.documentreview.FieldInputValidationStatus
import sk.o2.facereco.documentreview.Invalid
import sk.o2.facereco.documentreview.Pending
import sk.o2.facereco.documentreview.Valid
import sk.o2.radost.base.theme.yellowColor

@Composable
fun ReviewTextField(
    fieldName: String,
    value: String,
    status: FieldInputValidationStatus,
    statusMessageMapper: (FieldInputValidationStatus) -> String?,
    imeAction: ImeAction = ImeAction.Next,
    onValueChange: (String) -> Unit
) {
    // A null border for Pending or an unhighlighted Valid makes the decoration box add no border
    // modifier at all.
    val border = when (status) {
        Pending -> null
        is Valid -> if (status.highlighted) BorderStroke(1.dp, MaterialTheme.colors.yellowColor) else null
        is Invalid -> BorderStroke(1.dp, MaterialTheme.colors.error)
    }
    // This follows the border choice so the message color matches the outline; Color.Unspecified
    // leaves the Text on its default color.
    val statusIndicatorColor = when (status) {
        Pending -> Color.Unspecified
        is Valid -> if (status.highlighted) MaterialTheme.colors.yellowColor else Color.Unspecified
        is Invalid -> MaterialTheme.colors.error
    }
    // The mapper decides which statuses get a message text; a null result is passed to
    // NullableContent below.
    val statusMessage = statusMessageMapper(status)
    Column(
        modifier = Modifier
            .fillMaxWidth()
    ) {
        // Unlike FakePickerField, uppercase() here uses the default locale, so the caption's
        // casing can depend on the device language.
        Text(
            fieldName.uppercase(),
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 8.dp),
            style = MaterialTheme.typography.caption,
        )

        BasicTextField(
            value = value,
            singleLine = true,
            modifier = Modifier.fillMaxWidth(),
            onValueChange = {
                onValueChange(it)
            },
            keyboardOptions = KeyboardOptions.Default.copy(imeAction = imeAction),
            decorationBox = { innerTextField ->
                // Bordered box that shows the field name while the value is empty
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .then(if (border != null) Modifier.border(border) else Modifier)
                        .padding(12.dp)
                ) {
                    // The placeholder is drawn in the same Box before the inner field, so the two
                    // overlap. The placeholder goes away once the caller supplies a non-empty
                    // value.
                    if (value.isEmpty()) {
                        Text(fieldName, style = MaterialTheme.typography.h5)
                    }
                    innerTextField()
                }
            },
            textStyle = MaterialTheme.typography.h5.copy(textAlign = TextAlign.Start)
        )

        // maxLines = 1 limits long messages to a single line under the field.
        NullableContent(statusMessage) { message ->
            Text(
                message,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp),
                color = statusIndicatorColor,
                maxLines = 1,
                style = MaterialTheme.typography.caption
            )
        }
    }
}
