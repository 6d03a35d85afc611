/*
 * Declares the Scoped language resolver contract, plus an extension that gives a language's name
 * in that language, first letter uppercased.
 */
package sk.o2.language

import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

import sk.o2.scoped.Scoped

import java.util.Locale

interface LanguageResolver : Scoped {
    fun setLanguage(language: Language)
    fun languageFlow(): StateFlow<Language>
    fun syncLanguage()
    fun statusFlow(): SharedFlow<LanguageStatus>
}

/**
 * Returns the language name in this language.
 */
fun Language.getDisplayName(): String =
    Locale(tag).getDisplayLanguage(Locale(tag)).replaceFirstChar { it.uppercase() }
