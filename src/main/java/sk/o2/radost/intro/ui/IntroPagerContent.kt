package sk.o2.radost.intro.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import sk.o2.compose.composables.withTag

/**
 * Renders one intro pager page; all navigation and selection callbacks come from the caller and
 * are forwarded unchanged.
 */
class IntroPagerContent(
    private val state: IntroViewModel.State,
    private val onContinueClick: () -> Unit,
    private val onSkipClick: () -> Unit,
    private val onLoginClick: () -> Unit,
    private val onActivateSimClick: () -> Unit,
    private val onPageAction: (OnboardingScreen.PageAction) -> Unit,
    private val onTariffSelected: (TariffsScreenState.TariffState) -> Unit,
    private val onTariffDetailClick: (TariffsScreenState.TariffState.Issuer) -> Unit,
) {
    /**
     * Called once per pager page; scope is received but not used.
     */
    @Composable
    operator fun invoke(scope: PagerScope, page: Int) {
        // Page order follows the declaration order of OnboardingScreen; reordering the entries
        // reorders the pager.
        val pages = OnboardingScreen.entries
        // The pager may report more pages than there are screens, so the index wraps around.
        var index = page % pages.size
        Column(
            modifier = Modifier.fillMaxSize().withTag("introScreenScreenBodyColumn"),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // No else branch, so a new OnboardingScreen entry needs a branch here. With six
            // entries, page 7 shows index 1.
            when (pages[index]) {
                // Only the welcome screen receives the language list and the navigation callbacks.
                OnboardingScreen.WELCOME_SCREEN -> welcomeScreen(
                    selectedLanguage = state.language,
                    availableLanguages = state.supportedLanguages,
                    onContinueClick = onContinueClick,
                    onSkipClick = onSkipClick,
                    onLoginClick = onLoginClick,
                    onActivateSimCardClick = onActivateSimClick,
                    onPageAction = onPageAction,
                )

                OnboardingScreen.TRIAL_SCREEN -> TrialScreen()
                // Tariff selection and detail clicks are passed straight through to the caller.
                OnboardingScreen.TARIFFS_SCREEN -> TariffsScreen(
                    state = state.tariffs,
                    onTariffClick = onTariffSelected,
                    onDetailClick = onTariffDetailClick,
                )

                OnboardingScreen.DESCRIPTION_PAGE -> DescriptionPage()
                OnboardingScreen.PORT_IN_PAGE -> PortInPage()
                OnboardingScreen.ESIM_PAGE -> EsimPage()
            }
        }
    }
}
