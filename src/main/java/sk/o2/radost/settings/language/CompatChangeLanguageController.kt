/*
 * Shows the language picker as a full-screen Compose controller. createViewModel takes the
 * dispatcher provider and language resolver from the graph's factory. It starts the view model
 * with every Language except ENGLISH and no selection. composeContent then draws
 * CompatChangeLanguageScreen from that model, and the controller reports a fixed screen name for
 * analytics.
 */
package sk.o2.radost.settings.language

import androidx.compose.runtime.Composable
import kotlin.reflect.KClass
import sk.o2.analytics.Analytics
import sk.o2.base.viewmodel.ViewModel
import sk.o2.language.Language
import sk.o2.radost.base.ui.compose.BaseComposeController
import sk.o2.radost.settings.language.di.CompatChangeLanguageControllerGraph

class CompatChangeLanguageController :
    BaseComposeController<CompatChangeLanguageControllerGraph, CompatChangeLanguageViewModel>(),
    ChangeLanguageNavigator,
    Analytics.TracksScreenView {

    override fun getScreenNameAndGroup() = Analytics.ScreenNameAndGroup(
        screen = "Zmena jazyka",
        contentGroup = "dashboard"
    )

    @Composable
    override fun composeContent(viewModel: CompatChangeLanguageViewModel) {
        renderContent(viewModel)
    }

    override fun createViewModel(parentGraph: CompatChangeLanguageControllerGraph): CompatChangeLanguageViewModel {
        val factory = parentGraph.compatChangeLanguageViewModelFactory
        // selectedLanguage starts as null, so the screen lists no options until the state holds a
        // selected language.
        return CompatChangeLanguageViewModel(
            // English is only the resolver's fallback; the app offers the three languages it has flags for.
            state = CompatChangeLanguageViewModel.State(supportedLanguages = Language.entries - Language.ENGLISH, selectedLanguage = null),
            dispatcherProvider = factory.dispatcherProvider,
            languageResolver = factory.languageResolver,
            controller = this,
        )
    }

    override val parentGraph: KClass<CompatChangeLanguageControllerGraph> =
        CompatChangeLanguageControllerGraph::class

    @Composable
    fun renderContent(model: CompatChangeLanguageViewModel) {
        model.CompatChangeLanguageScreen()
    }
}
