/*
 * Builds the intro welcome screen in Jetpack Compose: a tappable header, a welcome sentence with
 * one phrase highlighted, two tappable tiles for ordering and activation, an optional language
 * picker, and a login prompt. welcomeScreen wraps screenBody in ScreenRoot, and screenBody
 * composes introTitle, highlightedText and languageSelectionButton. Every user action leaves
 * through a callback passed down from welcomeScreen. The only local state is the dropdown's
 * expanded flag inside languageSelectionButton. All visible strings come from Texts.getText with
 * string resources.
 */
package sk.o2.radost.intro.ui

import android.os.Build
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import sk.o2.compose.composables.htmltext.HtmlText
import sk.o2.compose.composables.withTag
import sk.o2.language.Language
import sk.o2.language.getDisplayName
import sk.o2.radost.base.composables.PrimaryPositiveButton
import sk.o2.radost.base.composables.ScreenRoot
import sk.o2.radost.base.theme.paleRedBorder
import sk.o2.radost.base.theme.purple
import sk.o2.radost.base.theme.spacingL
import sk.o2.radost.base.theme.spacingM
import sk.o2.radost.base.theme.spacingS
import sk.o2.radost.base.theme.spacingXs
import sk.o2.radost.base.theme.yellowColor
import sk.o2.radost.intro.R
import sk.o2.text.Texts

/**
 * Lays out the welcome content and routes each tap to its callback. A null language hides the
 * language picker entirely.
 */
@Composable
fun screenBody(
    language: Language?,
    languages: List<Language>,
    onClickAbout: () -> Unit,
    onClickOrdering: () -> Unit,
    onClickActivation: () -> Unit,
    onClickLogin: () -> Unit,
    onSelectLanguage: (Language?) -> Unit
) {
    // The two bottom paddings add up, so the bottom inset is spacingL plus introBottomPadding.
    Column(
        Modifier
            .fillMaxSize()
            .padding(top = spacingL)
            .padding(bottom = spacingL)
            .padding(bottom = introBottomPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // weight(1f) gives this column only the height left after the question text and login
        // button below it, and it scrolls within that height. The question text and login button
        // therefore stay at the bottom of the screen, while the header, tiles and picker scroll.
        Column(
            Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = spacingL)
                .withTag("welcomePageScreenBodyColumn"),

            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // The whole header is the only way to reach onClickAbout. It is also marked as a
            // heading for accessibility services.
            Text(
                text = Texts.getText(R.string.welcome_header),
                Modifier
                    .padding(top = spacingL)
                    .clickable { onClickAbout() }
                    .semantics { heading() }
                    .withTag("welcomePageScreenBodyText"),
                style = MaterialTheme.typography.h1
            )

            // The app-name phrase is padded with one space on each side, and every occurrence of
            // it in the welcome text is replaced with the padded form. The highlight then covers
            // the spaces as well. For example, "Try APP now" becomes "Try  APP  now", and
            // highlightedText styles " APP ".
            val middleText = " " + Texts.getText(R.string.free_money_app) + " "
            val welcomeText = Texts.getText(R.string.welcome_text).replace(
                Texts.getText(R.string.free_money_app),
                middleText
            )

            highlightedText(
                Modifier
                    .padding(vertical = spacingL)
                    .withTag("welcomePageScreenBodyHighlightedText"),
                welcomeText, middleText, MaterialTheme.typography.h5
            )

            // Both tiles use weight(1f), so they share the row width equally, with 10dp between
            // them.
            Row(
                Modifier
                    .fillMaxWidth()
                    .withTag("welcomePageScreenBodyRow"),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // With a null topPadding, this tile's image is inset only by spacingL. The
                // activation tile below adds spacingXs on top of that.
                introTitle(
                    Modifier.weight(1f),
                    topPadding = null,
                    backgroundColor = purple,
                    textColor = MaterialTheme.colors.primary,
                    title = Texts.getText(R.string.order_the_service),
                    description = Texts.getText(R.string.order_the_service_hint),
                    imageResId = R.drawable.order_widget,
                    arrowResId = R.drawable.ic_caret_pink,
                    onClick = onClickOrdering
                )
                introTitle(
                    Modifier.weight(1f),
                    topPadding = spacingXs,
                    backgroundColor = MaterialTheme.colors.yellowColor,
                    textColor = MaterialTheme.colors.onPrimary,
                    title = Texts.getText(R.string.activation),
                    description = Texts.getText(R.string.activation_hint),
                    imageResId = R.drawable.activation_widget,
                    arrowResId = R.drawable.ic_arrow_down,
                    onClick = onClickActivation
                )

            }

            // The picker is composed only for a non-null language, because languageSelectionButton
            // needs a concrete value to pick its flag.
            if (language != null)
                languageSelectionButton(Modifier.padding(top = 24.dp), language, languages, onSelectLanguage)

        }

        // This text and the button below sit outside the scrolling column, so they never scroll
        // away.
        Text(
            text = Texts.getText(R.string.already_question),
            Modifier
                .padding(spacingL)
                .fillMaxWidth()
                .withTag("welcomePageScreenBodyAlreadyQuestionText")
            ,
            style = MaterialTheme.typography.h4
        )

        PrimaryPositiveButton(
            Modifier
                .fillMaxWidth()
                .padding(start = spacingL, end = spacingL)
                .withTag("welcomePageScreenBodyLoginButton"),
            Texts.getText(R.string.login_button_label),
            onClick = onClickLogin,
        )
    }
}

/**
 * Draws one clickable tile with a rounded 7dp background and a minimum height of 200dp. The Box
 * stacks its children in order: the image aligned top-end, then the text column, then the arrow at
 * bottom-start. Later children draw over earlier ones, so the title and description paint on top
 * of the image where they overlap.
 */
@Composable
fun introTitle(
    modifier: Modifier,
    topPadding: Dp? = null,
    backgroundColor: Color,
    textColor: Color,
    title: String,
    description: String,
    imageResId: Int,
    arrowResId: Int,
    onClick: () -> Unit
) {

    Box(
        modifier
            .background(backgroundColor, RoundedCornerShape(7.dp))
            .heightIn(min = 200.dp)
            .clickable(onClick = onClick)
            .withTag("welcomePageIntroTitleBox")
    ) {

        Image(
            painter = painterResource(id = imageResId),
            contentDescription = null,
            modifier = Modifier
                .run { if (topPadding != null) this.padding(top = topPadding) else this }
                .align(Alignment.TopEnd)
                .padding(top = spacingL)
                .withTag("welcomePageIntroTitleImage")
        )

        Column(
            Modifier
                .padding(start = spacingM, top = spacingM, end = spacingM)
                .fillMaxWidth()
                .withTag("welcomePageIntroTitleColumn"),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            Text(
                text = title,
                Modifier
                    .fillMaxWidth()
                    .withTag("welcomePageIntroTitleText"),
                color = textColor,
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.h4
            )
            // Uses the same textColor as the title, so both texts contrast with the tile's
            // background color.
            HtmlText(
                text = description,
                modifier = Modifier
                    .padding(top = spacingM, bottom = spacingM)
                    .withTag("welcomePageIntroTitleMessage"),
                style = MaterialTheme.typography.body2,
                color = textColor
            )
        }

        // Anchored to the bottom-start corner of the Box, independent of the column's content
        // height.
        Image(
            painter = painterResource(id = arrowResId),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(start = spacingM, bottom = spacingM)
                .withTag("welcomePageIntroTitleArrowImage")
        )

    }
}

/**
 * Shows the current language as a bordered row with its flag, name and down arrow. On Android 13
 * and later, a tap calls onSelectLanguage(null) and the dropdown is never opened. On earlier
 * versions, a tap opens a DropdownMenu listing the given languages.
 */
@Suppress("BoxChild")
@Composable
fun languageSelectionButton(
    modifier: Modifier,
    language: Language,
    languages: List<Language>,
    onSelectLanguage: (Language?) -> Unit,
) {

    Box(modifier.withTag("welcomePageLanguageSelectionButtonBox")) {

        // remember keeps the expanded flag across recompositions. It starts as false each time the
        // button enters composition.
        val isDropDownExpanded = remember {
            mutableStateOf(false)
        }
        // From Android 13 the choice is handed to the caller instead of the dropdown
        val clickModifier =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                // This is the only place onSelectLanguage receives null, so callers must accept a
                // null argument.
                Modifier.clickable(onClick = { onSelectLanguage(null) })
            else
                Modifier.clickable(onClick = { isDropDownExpanded.value = true })

        // The clip comes before the clickable, so the press ripple stays inside the 12dp rounded
        // shape. The padding comes after the clickable, so the padded area is also part of the
        // touch target.
        Row(
            modifier = Modifier
                .clip(RoundedCornerShape(12.dp))
                .border(
                    BorderStroke(2.dp, paleRedBorder),
                    RoundedCornerShape(12.dp)
                )
                .then(clickModifier)
                .padding(spacingS)
                .withTag("welcomePageLanguageSelectionButtonRow"),
            verticalAlignment = Alignment.CenterVertically
        ) {

            // The when is used as an expression without an else branch, so it must cover every
            // Language value. A new Language value will need its own flag resource here.
            val flagResId: Int = when (language) {
                Language.SLOVAK -> R.drawable.flag_sk
                Language.HUNGARIAN -> R.drawable.flag_hu
                Language.CZECH -> R.drawable.flag_cz
                Language.ENGLISH -> R.drawable.flag_en
            }
            Image(
                modifier = Modifier
                    .clip(CircleShape)
                    .padding(end = spacingS)
                    .withTag("welcomePageLanguageSelectionButtonImage"),
                painter = painterResource(id = flagResId),
                contentDescription = null
            )
            Text(
                text = language.getDisplayName(),
                modifier = Modifier.withTag("welcomePageLanguageSelectionButtonText"),
                style = MaterialTheme.typography.h5
            )
            Image(
                modifier = Modifier
                    .padding(start = spacingM)
                    .withTag("welcomePageLanguageSelectionButtonArrowImage"),
                painter = painterResource(id = R.drawable.ic_arrow_down),
                contentDescription = null
            )
        }

        // Only the pre-Android 13 path sets the flag to true, so on newer versions this menu stays
        // closed. A dismissal such as an outside tap resets the flag.
        DropdownMenu(
            expanded = isDropDownExpanded.value,
            onDismissRequest = { isDropDownExpanded.value = false },

        ) {
            // Every item in languages is listed, including the current language. Each click closes
            // the menu before calling onSelectLanguage, so picking the current language still
            // triggers the callback.
            languages.forEach { item ->
                DropdownMenuItem(
                    onClick = {
                        isDropDownExpanded.value = false
                        onSelectLanguage(item)
                    }
                ) {
                    Text(text = item.getDisplayName())
                }
            }
        }

    }
}

/**
 * Entry point of the screen. It passes its callbacks to screenBody unchanged, in the same order
 * and only renamed, inside ScreenRoot.
 */
@Composable
fun welcomeScreen(
    language: Language?,
    languages: List<Language>,
    onAboutClick: () -> Unit,
    onOrderClick: () -> Unit,
    onActivationClick: () -> Unit,
    onLoginClick: () -> Unit,
    onLanguageClick: (Language?) -> Unit
) {
    ScreenRoot {
        screenBody(
            language,
            languages,
            onAboutClick,
            onOrderClick,
            onActivationClick,
            onLoginClick,
            onLanguageClick
        )
    }
}

/**
 * Renders completeText centered and colors only the first occurrence of highlightText with the
 * given text and background colors. The annotated string is rebuilt only when one of the two
 * strings changes.
 */
@Composable
fun highlightedText(
    modifier: Modifier = Modifier,
    completeText: String,
    highlightText: String,
    style: TextStyle,
    color: Color = MaterialTheme.colors.primary,
    backgroundColor: Color = MaterialTheme.colors.yellowColor
) {
    val updatedText = remember(completeText, highlightText) {
        buildAnnotatedString {

            // Append the complete text
            append(completeText)

            // Highlight the specific text
            val startIndex = completeText.indexOf(highlightText)
            val endIndex = startIndex + highlightText.length
            if (startIndex >= 0) {
                addStyle(
                    SpanStyle(
                        color = color,
                        background = backgroundColor
                    ),
                    startIndex,
                    endIndex
                )
            }

        }
    }
    Text(
        modifier = modifier.withTag("welcomePageHighlightedText"),
        text = updatedText, textAlign = TextAlign.Center,
        style = style,
    )
}
