/*
 * Binds LocaleProvider for the app scope, returning the JVM default locale on each call.
 */
package sk.o2.language

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject

import java.util.Locale

@ContributesBinding(AppScope::class)
@Inject
class LocaleProviderImpl : LocaleProvider {
    override fun currentLocale(): Locale = Locale.getDefault()
}
