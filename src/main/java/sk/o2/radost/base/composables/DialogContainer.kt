/*
 * Renders a white, full-width dialog body with an optional header, a text block, caller content
 * and then buttons chosen by a DialogStyle. Both public composables only forward to the private
 * DialogContainer. DialogContainer lays everything out in one Column in that fixed order, so the
 * style's buttons always come last. The DialogStyle subtype supplies the labels, enabled state and
 * click handlers of the buttons.
 */
package sk.o2.radost.base.composables

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Button
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp

import sk.o2.radost.base.theme.paddingBottom
import sk.o2.radost.base.theme.paddingStart

/**
 * Shared padding for dialog bodies. The theme's start value is reused for the end so both sides
 * match, the bottom comes from the theme, and the top is a fixed 26 dp.
 */
internal val contentPadding = PaddingValues(
    start = paddingStart,
    top = 26.dp,
    end = paddingStart,
    bottom = paddingBottom,
)

/**
 * Common layout for both public entries. The text is a CharSequence, so either a plain String or
 * an AnnotatedString can be passed through.
 */
@Composable
private fun DialogContainer(
    modifier: Modifier,
    header: (@Composable ColumnScope.() -> Unit)?,
    text: CharSequence,
    style: DialogStyle,
    content: @Composable ColumnScope.() -> Unit,
) {
    Surface(
        modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(contentPadding),
        color = Color.White,
    ) {
        Column {
            // The header runs with the Column as its receiver, so it stacks above the text. When
            // the header is null, nothing is emitted.
            header?.invoke(this)
            // An AnnotatedString is kept as is so its styled spans survive. Any other CharSequence
            // is flattened with toString, which keeps only its characters.
            Text(text = if (text is AnnotatedString) text else AnnotatedString(text.toString()))
            content()
            // Buttons depend on the dialog style
            when (style) {
                // Dismissible shows no buttons.
                DialogStyle.Dismissible -> Unit
                is DialogStyle.Informational -> {
                    TextButton(onClick = style.onSecondaryButtonClick) {
                        Text(style.secondaryText)
                    }
                }
                is DialogStyle.Positive -> {
                    // The primary button is disabled while processing, even when
                    // isPrimaryButtonEnabled is true. For example, enabled=true with
                    // processing=true gives a disabled button.
                    Button(
                        onClick = style.onPrimaryButtonClick,
                        enabled = style.isPrimaryButtonEnabled && !style.isPrimaryButtonProcessing,
                    ) {
                        Text(style.positiveText)
                    }
                    // The secondary button appears only when a click handler is given. If
                    // secondaryText is null, the button then shows an empty label.
                    style.onSecondaryButtonClick?.let { onClick ->
                        TextButton(onClick = onClick) {
                            Text(style.secondaryText.orEmpty())
                        }
                    }
                }
                is DialogStyle.Negative -> {
                    Button(
                        onClick = style.onPrimaryButtonClick,
                        enabled = style.isNegativeButtonEnabled,
                    ) {
                        Text(style.negativeText)
                    }
                    style.onSecondaryButtonClick?.let { onClick ->
                        TextButton(onClick = onClick) {
                            Text(style.secondaryText.orEmpty())
                        }
                    }
                }
                is DialogStyle.Warning -> {
                    Button(
                        onClick = style.onWarningButtonClick,
                        enabled = style.isWarningButtonEnabled,
                    ) {
                        Text(style.warningText)
                    }
                    style.onSecondaryButtonClick?.let { onClick ->
                        TextButton(onClick = onClick) {
                            // Warning's secondaryText is non-null and has a default, so no orEmpty
                            // is needed here.
                            Text(style.secondaryText)
                        }
                    }
                }
            }
        }
    }
}

/**
 * Entry limited to the Positive style, with no header, for text that already carries styling.
 */
@Composable
fun DialogWithAnnotatedText(
    modifier: Modifier = Modifier,
    text: AnnotatedString,
    style: DialogStyle.Positive,
    content: @Composable ColumnScope.() -> Unit,
) {
    DialogContainer(
        modifier = modifier,
        header = null,
        text = text,
        style = style,
        content = content,
    )
}

/**
 * Plain-string entry that accepts any DialogStyle and an optional header.
 */
@Composable
fun DialogWithText(
    modifier: Modifier = Modifier,
    text: String,
    style: DialogStyle,
    header: (@Composable ColumnScope.() -> Unit)? = null,
    content: @Composable ColumnScope.() -> Unit,
) {
    DialogContainer(
        modifier = modifier,
        header = header,
        text = text,
        style = style,
        content = content,
    )
}
