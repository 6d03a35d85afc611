/*
 * Adds to the SubscriberScope graph an accessor through which callers obtain the injected
 * ConsentSelfCareViewModelFactory.
 */
package sk.o2.radost.user.dashboard.consent.di

import dev.zacsweers.metro.ContributesTo
import sk.o2.base.di.SubscriberScope

@ContributesTo(SubscriberScope::class)
interface ConsentSelfCareDialogControllerGraph {
    val consentSelfCareViewModelFactory: ConsentSelfCareViewModelFactory
}
