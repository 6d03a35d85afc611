/*
 * Builds the app's button family on Material Compose Button, OutlinedButton and TextButton, and
 * every one renders its label through UpperCaseText. Several filled variants only choose a
 * ButtonColors set and delegate to StyledButton, and the four bordered variants delegate to
 * BorderedButton, so sizing, zero elevation and padding are set in those two helpers. The two
 * processing-aware buttons keep a remembered flag that a LaunchedEffect turns on after an optional
 * delay. That flag drives the label cross-fade in AnimatedProcessingState and the colour animation
 * from buttonColors and animateButtonColor, while the enabled state and accessibility description
 * follow the processing argument at once.
 */
package sk.o2.radost.base.composables

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import java.util.Locale

import kotlinx.coroutines.delay

import sk.o2.compose.composables.withTag
import sk.o2.radost.base.theme.ButtonBorderColor
import sk.o2.radost.base.theme.ButtonContentPadding
import sk.o2.radost.base.theme.ButtonSize
import sk.o2.radost.base.theme.CompactButtonContentPadding
import sk.o2.radost.base.theme.FilledButtonContentColor
import sk.o2.radost.base.theme.darkBlueColor
import sk.o2.radost.base.theme.greyColor
import sk.o2.radost.base.theme.redColor
import sk.o2.radost.base.theme.getWhiteColor
import sk.o2.radost.base.theme.yellowColor

/**
 * Shared label renderer for every button here, so all button captions are shown upper-cased with
 * centred alignment unless a caller overrides it.
 */
@Composable
fun UpperCaseText(
    text: String,
    textAlign: TextAlign = TextAlign.Center,
) {
    // Locale.ROOT keeps the casing independent of the device language, so the same input always
    // yields the same upper-case label.
    Text(
        text = text.uppercase(Locale.ROOT),
        textAlign = textAlign,
    )
}

/**
 * Common filled button: it enforces the minimum ButtonSize height, flattens every elevation state
 * to 0.dp and applies ButtonContentPadding. newState is passed straight to enabled, and a null
 * onClick becomes a no-op lambda, so the button can still be enabled and look tappable while doing
 * nothing.
 */
@Composable
fun StyledButton(
    modifier: Modifier,
    colors: ButtonColors,
    text: String,
    newState: Boolean,
    onClick: (() -> Unit)?,
) = Button(
    onClick = onClick ?: {},
    modifier = modifier.heightIn(min = ButtonSize),
    enabled = newState,
    elevation = ButtonDefaults.elevation(
        defaultElevation = 0.dp,
        pressedElevation = 0.dp,
        hoveredElevation = 0.dp,
        focusedElevation = 0.dp,
    ),
    colors = colors,
    contentPadding = PaddingValues(ButtonContentPadding),
    content = { UpperCaseText(text) }
)

/**
 * The processing argument reaches StyledButton as its enabled flag, so the default true gives an
 * active button and false shows the grey disabled colours.
 */
@Composable
fun ThemedButton(
    modifier: Modifier = Modifier,
    text: String,
    processing: Boolean = true,
    onClick: (() -> Unit)?,
) {
    // The label uses redColor on a black background, and when disabled it switches to a grey
    // background with the theme white label.
    val colors = ButtonDefaults.buttonColors(
        contentColor = MaterialTheme.colors.redColor,
        disabledBackgroundColor = MaterialTheme.colors.greyColor,
        disabledContentColor = MaterialTheme.colors.getWhiteColor(),
        backgroundColor = Color.Black,
    )
    StyledButton(
        onClick = onClick,
        modifier = modifier,
        colors = colors,
        text = text,
        newState = processing
    )
}

/**
 * Smaller filled button with a fixed 40.dp height and CompactButtonContentPadding instead of the
 * ButtonSize minimum used by StyledButton.
 */
@Composable
fun CompactButton(
    modifier: Modifier = Modifier,
    text: String,
    processing: Boolean = true,
    onClick: (() -> Unit)?,
) {
    // height fixes the size exactly rather than setting a minimum, so a long label cannot make the
    // button taller and must fit within 40.dp.
    val compactButtonModifier = modifier.height(40.dp)
    val contentPadding = PaddingValues(CompactButtonContentPadding)
    val colors = ButtonDefaults.buttonColors(
        contentColor = MaterialTheme.colors.redColor,
        disabledBackgroundColor = MaterialTheme.colors.greyColor,
        disabledContentColor = MaterialTheme.colors.getWhiteColor(),
        backgroundColor = Color.Black,
    )
    // enabled is hard-coded to true here, so the disabled colours defined above are never shown
    // for this button.
    Button(
        onClick = onClick ?: {},
        modifier = compactButtonModifier,
        enabled = true,
        elevation = ButtonDefaults.elevation(
            defaultElevation = 0.dp,
            pressedElevation = 0.dp,
            hoveredElevation = 0.dp,
            focusedElevation = 0.dp,
        ),
        colors = colors,
        contentPadding = contentPadding,
        content = { UpperCaseText(text) }
    )
}

/**
 * Same layout as CompactButton, but the label uses yellowColor instead of redColor.
 */
@Composable
fun CompactSecondaryButton(
    modifier: Modifier = Modifier,
    text: String,
    processing: Boolean = true,
    onClick: (() -> Unit)?,
) {
    val compactButtonModifier = modifier.height(40.dp)
    val contentPadding = PaddingValues(CompactButtonContentPadding)
    // Only the content colour differs from CompactButton; the background stays black and the
    // disabled colours match.
    val colors = ButtonDefaults.buttonColors(
        contentColor = MaterialTheme.colors.yellowColor,
        disabledBackgroundColor = MaterialTheme.colors.greyColor,
        disabledContentColor = MaterialTheme.colors.getWhiteColor(),
        backgroundColor = Color.Black,
    )
    Button(
        onClick = onClick ?: {},
        modifier = compactButtonModifier,
        enabled = true,
        elevation = ButtonDefaults.elevation(
            defaultElevation = 0.dp,
            pressedElevation = 0.dp,
            hoveredElevation = 0.dp,
            focusedElevation = 0.dp,
        ),
        colors = colors,
        contentPadding = contentPadding,
        content = { UpperCaseText(text) }
    )
}

/**
 * Flat text button in the primary theme colour, with the standard minimum height and padding so it
 * lines up with the filled buttons.
 */
@Composable
fun TextOnlyButton(
    modifier: Modifier = Modifier,
    text: String,
    processing: Boolean = true,
    onClick: () -> Unit,
) {
    // heightIn only sets a floor, so the button grows past ButtonSize when its content needs more
    // height.
    val textOnlyButtonModifier = modifier.heightIn(min = ButtonSize)
    val colors = ButtonDefaults.textButtonColors(
        contentColor = MaterialTheme.colors.primary,
    )
    val contentPadding = PaddingValues(ButtonContentPadding)
    TextButton(
        onClick = onClick,
        modifier = textOnlyButtonModifier,
        enabled = true,
        colors = colors,
        contentPadding = contentPadding,
        content = { UpperCaseText(text) }
    )
}

/**
 * Red filled button with FilledButtonContentColor text; processing becomes StyledButton's enabled
 * flag.
 */
@Composable
fun NeutralButton(
    modifier: Modifier = Modifier,
    text: String,
    processing: Boolean = true,
    onClick: (() -> Unit)?,
) {
    val colors = ButtonDefaults.buttonColors(
        backgroundColor = MaterialTheme.colors.redColor,
        contentColor = FilledButtonContentColor,
        disabledBackgroundColor = MaterialTheme.colors.greyColor,
        disabledContentColor = MaterialTheme.colors.getWhiteColor(),
    )
    StyledButton(
        onClick = onClick,
        modifier = modifier,
        colors = colors,
        text = text,
        newState = processing
    )
}

/**
 * Dark-blue filled button whose modifier is passed through withTag with the name
 * primaryPositiveButton before it reaches StyledButton.
 */
@Composable
fun PrimaryPositiveButton(
    modifier: Modifier = Modifier,
    text: String,
    processing: Boolean = true,
    onClick: (() -> Unit)?,
) {
    // The tag is added after the caller's modifier, so the caller's own modifier chain is kept and
    // the tag comes last.
    val primaryPositiveButtonModifier = modifier.withTag("primaryPositiveButton")
    val colors = ButtonDefaults.buttonColors(
        backgroundColor = MaterialTheme.colors.darkBlueColor,
        contentColor = FilledButtonContentColor,
        disabledBackgroundColor = MaterialTheme.colors.greyColor,
        disabledContentColor = MaterialTheme.colors.getWhiteColor(),
    )
    StyledButton(
        onClick = onClick,
        modifier = primaryPositiveButtonModifier,
        colors = colors,
        text = text,
        newState = processing
    )
}

/**
 * Filled button that can show a second label while work is running. The label and colour change
 * only after processingDelay, but clicks are blocked as soon as processing becomes true.
 */
@Composable
fun ProcessingAwareFilledButton(
    modifier: Modifier,
    text: String,
    newState: String = text,
    processing: Boolean,
    enabled: Boolean = true,
    processingDelay: Long = 0,
    containerColor: Color = MaterialTheme.colors.darkBlueColor,
    labelColor: Color = MaterialTheme.colors.onPrimary,
    onClick: (() -> Unit)?,
) {
    // Starts false on every new composition, so even if the button first appears with processing
    // true, the processing visuals wait for the effect below.
    val processingVisible = remember { mutableStateOf(false) }
    // The processing state is shown only once the delay has passed.
    LaunchedEffect(processing) {
        // The effect restarts whenever processing changes, which cancels a pending delay. For
        // example, with processingDelay 300, processing going true and then false after 100 ms
        // cancels the wait, so the label and colours never change.
        if (processing) delay(processingDelay)
        // Going back to false runs with no delay, so the normal label returns as soon as
        // processing ends.
        processingVisible.value = processing
    }

    val modifierWithSize = modifier.heightIn(min = ButtonSize)
    // The accessibility state follows processing directly, so it can already read processing
    // during the delay while the label still shows the normal text.
    val modifierWithSizeAndTag = modifierWithSize.semantics {
        stateDescription = if (processing) "processing" else "ready"
    }

    // Clicks are disabled as soon as processing starts or when the caller disables the button,
    // even while the visuals are still delayed.
    val buttonEnabled = !processing && enabled
    val buttonTextColor = MaterialTheme.colors.getWhiteColor()
    val animatedContainerColor = MaterialTheme.colors.greyColor
    // The colours stay on containerColor and labelColor only while the button is enabled and
    // processing is not yet visible; otherwise they animate to grey with the theme white label.
    val colors = buttonColors(
        containerColor = containerColor,
        labelColor = labelColor,
        animatedContainerColor = animatedContainerColor,
        animatedLabelColor = buttonTextColor,
        state = enabled && !processingVisible.value
    )
    val contentPadding = PaddingValues(ButtonContentPadding)
    Button(
        onClick = onClick ?: {},
        modifier = modifierWithSizeAndTag,
        enabled = buttonEnabled,
        elevation = ButtonDefaults.elevation(
            defaultElevation = 0.dp,
            pressedElevation = 0.dp,
            hoveredElevation = 0.dp,
            focusedElevation = 0.dp,
        ),
        colors = colors,
        contentPadding = contentPadding,
        content = { AnimatedProcessingState(processingVisible.value, text, newState) }
    )
}

/**
 * White button with a dark-blue label that uses OutlinedButton but has the same delay, semantics
 * and enabled rules as ProcessingAwareFilledButton.
 */
@Composable
fun ProcessingAwareSecondaryFilledButton(
    modifier: Modifier,
    text: String,
    newState: String = text,
    processing: Boolean,
    enabled: Boolean = true,
    processingDelay: Long = 0,
    onClick: (() -> Unit)?,
) {
    // Same delayed-visibility mechanism as in ProcessingAwareFilledButton: the flag starts false
    // and is set by the keyed effect below.
    val processingVisible = remember { mutableStateOf(false) }
    // The processing state is shown only once the delay has passed.
    LaunchedEffect(processing) {
        if (processing) delay(processingDelay)
        processingVisible.value = processing
    }

    val modifierWithSize = modifier.heightIn(min = ButtonSize)
    val modifierWithSizeAndTag = modifierWithSize.semantics {
        stateDescription = if (processing) "processing" else "ready"
    }

    val buttonEnabled = !processing && enabled
    // These resting colours take the place of the caller-supplied container and label colours of
    // the filled variant; the processing colours are the same grey and white.
    val containerColor = Color.White
    val labelColor = MaterialTheme.colors.darkBlueColor
    val animatedContainerColor = MaterialTheme.colors.greyColor
    val animatedLabelColor = MaterialTheme.colors.getWhiteColor()
    val colors = buttonColors(
        containerColor = containerColor,
        labelColor = labelColor,
        animatedContainerColor = animatedContainerColor,
        animatedLabelColor = animatedLabelColor,
        state = enabled && !processingVisible.value
    )
    val contentPadding = PaddingValues(ButtonContentPadding)
    OutlinedButton(
        onClick = onClick ?: {},
        modifier = modifierWithSizeAndTag,
        enabled = buttonEnabled,
        elevation = ButtonDefaults.elevation(
            defaultElevation = 0.dp,
            pressedElevation = 0.dp,
            hoveredElevation = 0.dp,
            focusedElevation = 0.dp,
        ),
        colors = colors,
        contentPadding = contentPadding,
        content = { AnimatedProcessingState(processingVisible.value, text, newState) }
    )
}

/**
 * Cross-fades between the two labels: it shows text when isProcessing is false and newState when
 * it is true.
 */
@Composable
fun AnimatedProcessingState(
    isProcessing: Boolean,
    text: String,
    newState: String,
) {
    // When newState equals text, which is the default in both processing-aware buttons, the fade
    // still runs but the label looks the same.
    AnimatedContent(
        targetState = isProcessing,
        transitionSpec = { fadeIn() togetherWith fadeOut() },
        label = "AnimatedButtonProcessing",
        content = { targetProcessing -> UpperCaseText(if (targetProcessing) newState else text) }
    )
}

/**
 * Shared outlined button with a 1.dp ButtonBorderColor border on white. processing is passed as
 * enabled, and when disabled only the label turns grey while the border stays.
 */
@Composable
fun BorderedButton(
    modifier: Modifier,
    labelColor: Color,
    text: String,
    processing: Boolean,
    onClick: () -> Unit,
) = OutlinedButton(
    onClick = onClick,
    modifier = modifier.heightIn(min = ButtonSize),
    enabled = processing,
    border = BorderStroke(1.dp, SolidColor(ButtonBorderColor)),
    colors = ButtonDefaults.outlinedButtonColors(
        backgroundColor = Color.White,
        contentColor = labelColor,
        disabledContentColor = MaterialTheme.colors.greyColor,
    ),
    contentPadding = PaddingValues(ButtonContentPadding),
    content = { UpperCaseText(text) }
)

/**
 * Bordered button with a red label.
 */
@Composable
fun PrimaryBorderedButton(
    modifier: Modifier = Modifier,
    text: String,
    processing: Boolean = true,
    onClick: () -> Unit,
) {
    BorderedButton(
        onClick = onClick,
        modifier = modifier,
        labelColor = MaterialTheme.colors.redColor,
        text = text,
        processing = processing
    )
}

/**
 * Bordered button whose label uses the theme primary colour.
 */
@Composable
fun NeutralBorderedButton(
    modifier: Modifier = Modifier,
    text: String,
    processing: Boolean = true,
    onClick: () -> Unit,
) {
    BorderedButton(
        onClick = onClick,
        modifier = modifier,
        labelColor = MaterialTheme.colors.primary,
        text = text,
        processing = processing
    )
}

/**
 * Bordered button with a dark-blue label, tagged secondaryPositiveButton through withTag.
 */
@Composable
fun SecondaryPositiveButton(
    modifier: Modifier = Modifier,
    text: String,
    processing: Boolean = true,
    onClick: () -> Unit,
) {
    val secondaryPositiveButtonModifier = modifier.withTag("secondaryPositiveButton")
    BorderedButton(
        onClick = onClick,
        modifier = secondaryPositiveButtonModifier,
        labelColor = MaterialTheme.colors.darkBlueColor,
        text = text,
        processing = processing
    )
}

/**
 * Bordered button with a yellow label.
 */
@Composable
fun AccentBorderedButton(
    modifier: Modifier = Modifier,
    text: String,
    processing: Boolean = true,
    onClick: () -> Unit,
) {
    BorderedButton(
        onClick = onClick,
        modifier = modifier,
        labelColor = MaterialTheme.colors.yellowColor,
        text = text,
        processing = processing
    )
}

/**
 * Text button with no minimum height and a padding the caller can change, defaulting to Material's
 * text-button padding. processing is used as the enabled flag.
 */
@Composable
fun PaddedButton(
    modifier: Modifier = Modifier,
    text: String,
    processing: Boolean = true,
    contentPadding: PaddingValues = ButtonDefaults.TextButtonContentPadding,
    onClick: () -> Unit,
) {
    TextButton(
        onClick = onClick,
        modifier = modifier,
        enabled = processing,
        colors = ButtonDefaults.textButtonColors(contentColor = MaterialTheme.colors.primary),
        contentPadding = contentPadding,
        content = { UpperCaseText(text) }
    )
}

/**
 * Text button that shows the caller's content in front of the upper-cased label inside the
 * button's row, with the label alignment set by textAlign.
 */
@Composable
fun CustomContentButton(
    modifier: Modifier = Modifier,
    text: String,
    processing: Boolean = true,
    textAlign: TextAlign = TextAlign.Center,
    contentPadding: PaddingValues = ButtonDefaults.TextButtonContentPadding,
    content: @Composable () -> Unit,
    onClick: () -> Unit,
) {
    // processing is passed as enabled, so false disables both the custom content and the label
    // together.
    TextButton(
        onClick = onClick,
        modifier = modifier,
        enabled = processing,
        colors = ButtonDefaults.textButtonColors(contentColor = MaterialTheme.colors.primary),
        contentPadding = contentPadding,
        content = {
            content()
            UpperCaseText(text, textAlign)
        }
    )
}

/**
 * Yellow filled button built on StyledButton; processing is passed through as its enabled flag.
 */
@Composable
fun AccentButton(
    modifier: Modifier = Modifier,
    text: String,
    processing: Boolean = true,
    onClick: () -> Unit,
) {
    val colors = ButtonDefaults.buttonColors(
        backgroundColor = MaterialTheme.colors.yellowColor,
        contentColor = FilledButtonContentColor,
        disabledBackgroundColor = MaterialTheme.colors.greyColor,
        disabledContentColor = MaterialTheme.colors.getWhiteColor(),
    )
    StyledButton(
        onClick = onClick,
        modifier = modifier,
        colors = colors,
        text = text,
        newState = processing
    )
}

/**
 * Returns an animated colour state that moves to containerColor when state is true and to
 * animatedContainerColor when it is false.
 */
@Composable
fun animateButtonColor(containerColor: Color, animatedContainerColor: Color, state: Boolean): State<Color> {
    // tween() with no arguments uses the library's default duration and easing, so every state
    // flip animates the same way.
    return animateColorAsState(
        targetValue = if (state) containerColor else animatedContainerColor,
        animationSpec = tween()
    )
}

/**
 * Builds ButtonColors whose container and label colours animate between two pairs, so the change
 * into and out of processing fades instead of jumping.
 */
@Composable
fun buttonColors(
    containerColor: Color,
    labelColor: Color,
    animatedContainerColor: Color,
    animatedLabelColor: Color,
    state: Boolean,
): ButtonColors {
    // Both animations read the same state flag, so background and label always move together
    // toward the same pair.
    val containerColorState = animateButtonColor(containerColor, animatedContainerColor, state)
    val labelColorState = animateButtonColor(labelColor, animatedLabelColor, state)
    // The disabled colours are the same as the enabled ones, so Button's enabled flag cannot
    // change the colours. That keeps the resting colours during the processing delay even though
    // clicks are already blocked.
    return ButtonDefaults.buttonColors(
        backgroundColor = containerColorState.value,
        contentColor = labelColorState.value,
        disabledBackgroundColor = containerColorState.value,
        disabledContentColor = labelColorState.value
    )
}
