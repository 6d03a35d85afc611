/*
 * Injected holder of the rated events screen's dependencies: the dispatcher provider, the events
 * search, the contacts permission prompt helper factory and analytics, all exposed as public
 * properties.
 */
package sk.o2.radost.user.ratedevents.di

import dev.zacsweers.metro.Inject
import sk.o2.analytics.Analytics
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.radost.user.ratedevents.search.RatedEventsSearch
import sk.o2.subscriber.InlineContactsPermissionPromptHelperFactory

@Inject
class RatedEventsViewModelFactory(
    val dispatcherProvider: DispatcherProviderImpl,
    val ratedEventsSearch: RatedEventsSearch,
    val contactsPermissionPromptHelperFactory: InlineContactsPermissionPromptHelperFactory,
    val analytics: Analytics
)
