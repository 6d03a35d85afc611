package sk.o2.language

import android.os.Build

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.ContributesIntoSet
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn
import dev.zacsweers.metro.binding

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

import sk.o2.dispatcherprovider.DispatcherProvider
import sk.o2.keyvaluestore.KeyValueStore
import sk.o2.scoped.BaseScoped
import sk.o2.scoped.Scoped

@SingleIn(AppScope::class)
@ContributesBinding(AppScope::class, binding = binding<LanguageResolver>())
@ContributesIntoSet(AppScope::class, binding = binding<Scoped>())
@Inject
class LanguageResolverImpl(
    dispatcherProvider: DispatcherProvider,
    private val localeProvider: LocaleProvider,
    private val keyValueStore: KeyValueStore,
) : BaseScoped(dispatcherProvider.dispatcher()), LanguageResolver {

    companion object {
        /**
         * Stores the language tag, e.g. "sk".
         */
        const val KEY_ACTIVE_LANGUAGE = "active_language"
    }

    /**
     * Current language selected as an active by the user in the app.
     */
    private val language = MutableStateFlow(currentLanguage())

    /**
     * replay = 1 lets collectors that subscribe after setup still receive the startup status.
     */
    private val statusEvents = MutableSharedFlow<LanguageStatus>(replay = 1)

    /**
     * Check language on startup to detect possible update.
     */
    override fun setup() {
        scope.launch {
            val currentLanguage = language.value
            // With no stored value the current language is used, giving NoUpdate. Example: stored
            // "hu" and current SLOVAK gives Update(SLOVAK, HUNGARIAN).
            val status = when (val storedLanguage = getStoredLanguage() ?: currentLanguage) {
                currentLanguage -> LanguageStatus.NoUpdate
                else -> LanguageStatus.Update(currentLanguage, storedLanguage)
            }

            statusEvents.emit(status)
        }
    }

    /**
     * Sets the app's current [language] to [Language].
     */
    override fun setLanguage(language: Language) {
        // Compared against storage, not the flow; an equal language writes nothing and emits no
        // event.
        val storedLanguage = getStoredLanguage()
        if (storedLanguage != language) applyLanguage(language, storedLanguage)
    }

    override fun languageFlow(): StateFlow<Language> = language

    /**
     * Synchronizes the app's current [language] with the system language.
     */
    override fun syncLanguage() {
        val prevLanguage = currentLanguage()
        val newLanguage = getStoredLanguage()

        // Applies the resolved current language and reports the stored one as previous. A null
        // stored value always differs, so the first sync persists it.
        if (prevLanguage != newLanguage) applyLanguage(prevLanguage, newLanguage)
    }

    /**
     * Saves [Language] selected by user and emits [LanguageStatus.Update] state.
     *
     * @param newLanguage is a user's selected language
     * @param prevLanguage is a value, which was set before language selection
     */
    private fun applyLanguage(newLanguage: Language, prevLanguage: Language?) {
        // From API 33 on, the app locale is not set here; only storage and the flow change.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(newLanguage.tag))
        }
        keyValueStore.putString(KEY_ACTIVE_LANGUAGE, newLanguage.tag)

        language.value = newLanguage

        // emit suspends, so it runs in scope to keep this method non-suspending.
        scope.launch {
            statusEvents.emit(LanguageStatus.Update(newLanguage, prevLanguage))
        }
    }

    /**
     * Retrieves the currently set language by the user.
     */
    private fun currentLanguage(): Language {
        val currentLocale = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            // An empty tag list becomes null so the fallbacks apply.
            val languageTags = AppCompatDelegate.getApplicationLocales().toLanguageTags().ifEmpty { null }
            // Fallback onto local storage in case package specific localization is not available.
            languageTags ?: getStoredLanguage()?.tag ?: localeProvider.currentLocale().language
        } else {
            localeProvider.currentLocale().language
        }
        // Only the exact strings "sk" and "hu" match. Any other value, including a multi-tag list,
        // resolves to ENGLISH.
        return when (currentLocale) {
            "sk" -> Language.SLOVAK
            "hu" -> Language.HUNGARIAN
            "cs" -> Language.CZECH
            else -> Language.ENGLISH
        }
    }

    override fun statusFlow(): SharedFlow<LanguageStatus> = statusEvents

    private fun getStoredLanguage(): Language? {
        return keyValueStore
            .getString(KEY_ACTIVE_LANGUAGE)
            ?.let {
                // Any stored value other than "sk" or "hu" reads as ENGLISH; null means nothing
                // was stored.
                when (it) {
                    "sk" -> Language.SLOVAK
                    "hu" -> Language.HUNGARIAN
                    "cs" -> Language.CZECH
                    else -> Language.ENGLISH
                }
            }
    }
}
