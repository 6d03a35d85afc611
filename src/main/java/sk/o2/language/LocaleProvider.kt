/*
 * Puts reading the current Locale behind an injectable interface.
 */
package sk.o2.language

import java.util.Locale

interface LocaleProvider {
    fun currentLocale(): Locale
}
