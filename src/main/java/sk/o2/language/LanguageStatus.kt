package sk.o2.language

/**
 * What the start found about the app's language: unchanged, or changed from [oldLanguage] (null when
 * none was stored yet) to [newLanguage].
 */
sealed interface LanguageStatus {
    data object NoUpdate : LanguageStatus

    data class Update(val newLanguage: Language, val oldLanguage: Language?) : LanguageStatus
}
