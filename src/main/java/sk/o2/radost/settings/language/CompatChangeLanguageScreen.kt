/*
 * Renders the language picker. The extension collects the view model's state and passes it, with
 * callbacks, to CompatChangeLanguageContent. That draws a toolbar and, once a language is
 * selected, one radio-style card per supported language. Taps go to languageResolver.setLanguage,
 * and back pops this controller from its router.
 */
package sk.o2.radost.settings.language

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import kotlin.NoWhenBranchMatchedException
import sk.o2.language.Language
import sk.o2.language.getDisplayName
import sk.o2.radost.base.composables.Card
import sk.o2.radost.base.composables.ScreenRoot
import sk.o2.radost.base.composables.RadioOptionContent
import sk.o2.radost.base.composables.SimpleToolbar
import sk.o2.radost.base.theme.paleGreyBlue
import sk.o2.radost.base.theme.paleRed
import sk.o2.radost.base.theme.screenPadding
import sk.o2.radost.base.theme.itemSpacing

@Composable
fun CompatChangeLanguageViewModel.CompatChangeLanguageScreen() {
    // collectAsState recomposes the screen each time the state flow emits a new State.
    val state by state.collectAsState()
    ScreenRoot {
        // A tap goes straight to languageResolver. The highlight follows state.selectedLanguage, not the
        // tap itself.
        CompatChangeLanguageContent(
            onLanguageSelected = languageResolver::setLanguage,
            onBack = { controller.router.popController(controller) },
            selected = state.selectedLanguage,
            languages = state.supportedLanguages,
        )
    }
}

@Composable
fun CompatChangeLanguageContent(
    languages: List<Language>,
    selected: Language?,
    onLanguageSelected: (Language) -> Unit,
    onBack: () -> Unit,
) {
    // The navigation-bar padding sits inside the scroll, so the bottom inset scrolls with the
    // content and the last option can move clear of the bar.
    Column(modifier = Modifier
        .fillMaxSize()
        .verticalScroll(rememberScrollState())
        .navigationBarsPadding()) {
        SimpleToolbar(titleRes = R.string.toolbarSelectLanguageTitle, onBack = onBack)
        // When selected is null, as in the controller's initial state, only the toolbar is drawn.
        if (selected != null) {
            Column(modifier = Modifier.padding(all = screenPadding), verticalArrangement = Arrangement.spacedBy(itemSpacing)) {
                for (language in languages) {
                    LanguageOption(
                        label = language.getDisplayName(),
                        iconRes = when (language) {
                            Language.SLOVAK -> R.drawable.ic_flag_sk
                            Language.CZECH -> R.drawable.ic_flag_cz
                            Language.HUNGARIAN -> R.drawable.ic_flag_hu
                            // ENGLISH has no flag and throws, so languages must not contain it;
                            // the controller's list removes it.
                            Language.ENGLISH -> throw NoWhenBranchMatchedException()
                        },
                        selected = language == selected,
                        onClick = { onLanguageSelected(language) },
                    )
                }
            }
        }
    }
}

/**
 * Draws one option as a rounded, outlined card whose background turns paleGreyBlue when selected.
 */
@Composable
fun LanguageOption(
    label: String,
    @DrawableRes iconRes: Int,
    selected: Boolean,
    onClick: () -> Unit,
) {
    Card(
        modifier = Modifier
            .clip(RoundedCornerShape(12.dp))
            .border(BorderStroke(width = 1.dp, color = paleRed), RoundedCornerShape(12.dp))
            .selectable(selected = selected, role = Role.RadioButton, onClick = onClick)
            .fillMaxWidth(),
        backgroundColor = if (selected) paleGreyBlue else MaterialTheme.colors.surface,
    ) {
        RadioOptionContent(label = label, icon = iconRes, isSelected = selected, onClick = onClick)
    }
}
