/*
 * Three input composables share this file: a tappable row that shows a value or falls back to a
 * label, a single-line field drawn inside a card with an optional error border and trailing icon,
 * and a single-line field whose label colour and factor animate as a label appears or disappears.
 * Both editable fields copy the caller's keyboard options with the separate imeAction parameter,
 * so that parameter always replaces any IME action set inside the options. Callers own the text:
 * each field shows the value passed in and reports edits only through onValueChange.
 */
package sk.o2.radost.base.composables

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import sk.o2.compose.textFieldContent
import sk.o2.radost.base.R
import sk.o2.radost.base.theme.lightOverlay
import sk.o2.radost.base.theme.paleGreyBlue
import sk.o2.radost.base.theme.textFieldStyle

@Composable
fun ClickableTextRow(
    modifier: Modifier = Modifier,
    text: String?,
    enabled: Boolean = true,
    label: String? = null,
    hideIcon: Boolean = false,
    onClick: (() -> Unit)?
) {
    Column(modifier = modifier.fillMaxWidth()) {
        // The background is painted before the clip, and the clip then bounds the click ripple to
        // the same medium shape.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = paleGreyBlue, shape = MaterialTheme.shapes.medium)
                .clip(MaterialTheme.shapes.medium)
                .then(
                    if (onClick != null) {
                        // With onClick null, no click handling is added at all. With enabled
                        // false, the clickable stays attached but ignores taps.
                        Modifier.clickable(
                            enabled = enabled,
                            onClick = onClick
                        )
                    } else Modifier
                )
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Disabled rows draw both text and arrow in lightOverlay. Enabled rows inherit the
            // surrounding content colour.
            val textColor = if (enabled) LocalContentColor.current else lightOverlay
            val iconColor = if (enabled) LocalContentColor.current else lightOverlay

            // The weight lets the text take all width the icon leaves. With text null and label
            // "Country", the row shows "Country"; with both null, it shows an empty string.
            Text(
                modifier = Modifier.weight(1f),
                text = text ?: label.orEmpty(),
                color = textColor,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h5
            )

            // With the icon hidden, the weighted text fills the whole row.
            if (!hideIcon) {
                Icon(
                    painterResource(id = R.drawable.arrow_drop_down),
                    contentDescription = null,
                    tint = iconColor
                )
            }
        }
    }
}

@Composable
fun SimpleTextField(
    modifier: Modifier,
    text: String,
    onValueChange: (String) -> Unit,
    enabled: Boolean = true,
    options: KeyboardOptions = KeyboardOptions.Default,
    imeAction: ImeAction = ImeAction.Done,
    decorationBox: (@Composable () -> Unit)? = null,
    hasError: Boolean = false,
    trailingIcon: (@Composable () -> Unit)? = null,
) {
    // The field is always single-line, and imeAction defaults to Done even when the passed options
    // carry another action.
    BasicTextField(
        modifier = modifier.fillMaxWidth(),
        value = text,
        onValueChange = onValueChange,
        enabled = enabled,
        keyboardOptions = options.copy(imeAction = imeAction),
        singleLine = true,
        decorationBox = { innerContent ->
            // Only as tall as the card: the field is placed in columns that give it the whole
            // remaining height, such as the country pickers above their list.
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center
            ) {
                // A supplied decorationBox replaces the default TextFieldCard; the text is placed below it.
                if (decorationBox != null) {
                    decorationBox()
                    innerContent()
                } else {
                    // An error paints the card's border in the theme's error colour.
                    TextFieldCard(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                        border = if (hasError) BorderStroke(1.dp, MaterialTheme.colors.error) else null,
                    ) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            // Row measures the unweighted trailing icon first, so the weighted box
                            // gives the text whatever width remains.
                            Box(Modifier.weight(1f)) { innerContent() }
                            // The trailing icon sits at the end of the field, after the text.
                            trailingIcon?.invoke()
                        }
                    }
                }
            }
        },
        textStyle = MaterialTheme.typography.body1.copy(fontWeight = FontWeight.Normal)
    )
}

/**
 * Edits go straight to onValueChange, and the label state drives only the animations below.
 */
@Composable
fun AnimatedLabelTextField(
    modifier: Modifier,
    value: String,
    onValueChange: (String) -> Unit,
    enabled: Boolean = true,
    label: String? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    imeAction: ImeAction = ImeAction.Done,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    supportingText: String? = null
) {
    // When label changes from non-null to null, the colour fades from the theme's primary colour
    // to transparent instead of vanishing at once.
    val labelColor by animateColorAsState(
        targetValue = if (label != null)
            MaterialTheme.colors.primary
        else
            Color.Transparent
    )

    // The factor moves between 0 and 1 alongside the colour, so both settle together once a label
    // is set or cleared.
    val labelFactor by animateFloatAsState(targetValue = if (label != null) 1f else 0f)

    Column(
        modifier = modifier.fillMaxWidth()
    ) {
        BasicTextField(
            modifier = Modifier.fillMaxWidth(),
            value = value,
            onValueChange = onValueChange,
            enabled = enabled,
            keyboardOptions = keyboardOptions.copy(imeAction = imeAction),
            singleLine = true,
            visualTransformation = visualTransformation,
            decorationBox = { innerContent ->
                Column(
                    modifier = Modifier.fillMaxSize(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Center
                ) {
                    // The animated values are passed as lambdas, so each state is read only when
                    // BorderedTextFieldLambda invokes them. hasText is re-evaluated on each call,
                    // giving false for "" and true for "a".
                    BorderedTextFieldLambda(
                        modifier = Modifier,
                        supportingText = supportingText,
                        labelColor = { labelColor },
                        factor = { labelFactor },
                        hasText = { value.isNotEmpty() }
                    ) { innerContent() }
                }
            },
            textStyle = MaterialTheme.typography.textFieldStyle
        )

        // This comes after the text field in the column and hands the label to textFieldContent,
        // together with a lambda that renders a string as plain Text.
        textFieldContent(label) { Text(text = it) }
    }
}
