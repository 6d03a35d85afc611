/*
 * Renders one onboarding pager page from a shared IntroViewModel.State and a fixed set of click
 * callbacks. The pager invokes the instance as a composable for each page index. That index is
 * reduced to an OnboardingScreen entry, and the entry picks which screen fills a full-size,
 * horizontally centred column. Only the welcome and tariffs screens read the state or callbacks;
 * the other screens take no arguments.
 */
package sk.o2.radost.intro.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import sk.o2.compose.composables.withTag
import sk.o2.language.Language
import sk.o2.radost.tariff.RadostTariff

class IntroPagerContent(
    private val state: IntroViewModel.State,
    private val onContinueClick: () -> Unit,
    private val onSkipClick: () -> Unit,
    private val onLoginClick: () -> Unit,
    private val onActivateSimClick: () -> Unit,
    private val onTariffDetailClick: (RadostTariff) -> Unit,
    private val onPriceInfoClick: (String) -> Unit,
    private val onLanguageClick: (Language?) -> Unit,
) {
    /**
     * The PagerScope is not read; only the page index decides what is drawn.
     */
    @Composable
    operator fun invoke(@Suppress("UNUSED_PARAMETER") scope: PagerScope, page: Int) {
        // Entries come in declaration order, so reordering the enum reorders the pages.
        val pages = OnboardingScreen.entries
        // The pager may report more pages than there are screens, so the index wraps around.
        val index = page % pages.size
        Column(
            modifier = Modifier.fillMaxSize().withTag("introScreenScreenBodyColumn"),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // For example, a page equal to pages.size gives index 0 and shows the first entry
            // again.
            when (pages[index]) {
                // The welcome screen's about and order buttons are bound to the continue and skip
                // callbacks, so the callback names differ between the two layers.
                OnboardingScreen.WELCOME -> welcomeScreen(
                    language = state.language,
                    languages = state.supportedLanguages,
                    onAboutClick = onContinueClick,
                    onOrderClick = onSkipClick,
                    onActivationClick = onActivateSimClick,
                    onLoginClick = onLoginClick,
                    onLanguageClick = onLanguageClick,
                )

                OnboardingScreen.TRIAL -> TrialScreen()
                // Tariff detail and price info clicks are passed straight through to the caller.
                OnboardingScreen.TARIFFS -> TariffsScreen(
                    tariffs = state.tariffs,
                    onInfoClick = onTariffDetailClick,
                    onPriceInfoClick = onPriceInfoClick,
                )

                OnboardingScreen.DESCRIPTION -> DescriptionPage()
                OnboardingScreen.PORT_IN -> PortInPage()
                OnboardingScreen.ESIM -> EsimPage()
            }
        }
    }
}
