/*
 * Exposes the install view model factory from the subscriber-scoped graph, so the install screen
 * can obtain its dependencies.
 */
package sk.o2.radost.user.esim.change.install.di

import dev.zacsweers.metro.ContributesTo
import sk.o2.base.di.SubscriberScope

@ContributesTo(SubscriberScope::class)
interface EsimChangeInstallControllerGraph {
    val esimChangeInstallViewModelFactory: EsimChangeInstallViewModelFactory
}
