package sk.o2.radost.settings.language

import kotlinx.coroutines.launch
import sk.o2.base.viewmodel.BaseViewModel
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.language.Language
import sk.o2.language.LanguageResolver

class CompatChangeLanguageViewModel(
    state: State,
    dispatcherProvider: DispatcherProviderImpl,
    val languageResolver: LanguageResolver,
    val controller: CompatChangeLanguageController,
) : BaseViewModel<CompatChangeLanguageViewModel.State>(state, dispatcherProvider) {

    /**
     * selectedLanguage is nullable; only setup() changes it, while supportedLanguages keeps the
     * value given at construction.
     */
    data class State(val supportedLanguages: List<Language>, val selectedLanguage: Language?)

    override fun setup() {
        /**
         * The collection runs until the view model's scope is cancelled, and every emitted language
         * replaces the current selection.
         */
        scope.launch {
            // Keep the selected language in sync with the resolver
            languageResolver.languageFlow().collect { language ->
                reduce { it.copy(selectedLanguage = language) }
            }
        }
    }
}
