package sk.o2.radost.settings.language

import androidx.compose.runtime.Composable
import kotlin.reflect.KClass
import sk.o2.analytics.Analytics
import sk.o2.base.viewmodel.ViewModel
import sk.o2.language.Language
import sk.o2.radost.base.ui.compose.BaseComposeController
import sk.o2.radost.settings.language.di.CompatChangeLanguageControllerGraph

/**
 * Full-screen language picker. The screen's back action pops this controller from its router.
 */
class CompatChangeLanguageController :
    BaseComposeController<CompatChangeLanguageControllerGraph, CompatChangeLanguageViewModel>(),
    ChangeLanguageNavigator,
    Analytics.TracksScreenView {

    /**
     * Name and group reported when this screen view is tracked.
     */
    override val screenNameAndGroup = Analytics.ScreenNameAndGroup(
        name = "Zmena jazyka",
        group = "dashboard"
    )

    @Composable
    override fun composeContent(model: ViewModel) {
        renderContent(model as CompatChangeLanguageViewModel)
    }

    override fun createViewModel(parentGraph: CompatChangeLanguageControllerGraph): CompatChangeLanguageViewModel {
        val factory = parentGraph.compatChangeLanguageViewModelFactory
        // Starts with every Language entry and nothing selected. The screen hides the options
        // while selected is null, so they appear only once state sets it.
        return CompatChangeLanguageViewModel(
            initialState = CompatChangeLanguageViewModel.State(languages = Language.entries.toList(), selected = null),
            dispatcherProvider = factory.dispatcherProvider,
            languageResolver = factory.languageResolver,
            controller = this,
        )
    }

    override val parentGraph: KClass<out CompatChangeLanguageControllerGraph> =
        CompatChangeLanguageControllerGraph::class

    @Composable
    fun renderContent(model: CompatChangeLanguageViewModel) {
        sk.o2.radost.settings.language.CompatChangeLanguageScreen()
    }
}
