/*
 * Reports language changes to analytics. Once setup runs, it collects the resolver's status flow
 * in its BaseScoped scope and sends a language_change event for each Update status, skipping
 * NoUpdate.
 */
package sk.o2.language

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesIntoSet
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn
import dev.zacsweers.metro.binding

import kotlinx.coroutines.launch

import sk.o2.analytics.Analytics
import sk.o2.dispatcherprovider.DispatcherProvider
import sk.o2.scoped.BaseScoped
import sk.o2.scoped.Scoped

@SingleIn(AppScope::class)
@ContributesIntoSet(AppScope::class, binding = binding<Scoped>())
@Inject
class LanguageChangeTracker(
    dispatcherProvider: DispatcherProvider,
    val localeProvider: LocaleProvider,
    val languageResolver: LanguageResolver,
    val analytics: Analytics
) : BaseScoped(dispatcherProvider.dispatcher()) {
    override fun setup() {
        scope.launch {
            languageResolver.statusFlow().collect { status ->
                when (status) {
                    LanguageStatus.NoUpdate -> return@collect
                    is LanguageStatus.Update -> analytics.trackEvent("language_change") {
                        put("lang_new", status.newLanguage.name)
                        // A missing old language is sent as an empty string, so both keys are
                        // always present.
                        put("lang_old", status.oldLanguage?.name.orEmpty())
                    }
                }
            }
        }
    }
}
