/*
 * Contributes ExtraSimViewModelFactory to the subscriber-scoped graph so the controller can reach
 * it.
 */
package sk.o2.radost.settings.extrasim.di

import dev.zacsweers.metro.ContributesTo
import sk.o2.base.di.SubscriberScope

@ContributesTo(SubscriberScope::class)
interface ExtraSimControllerGraph {
    val extraSimViewModelFactory: ExtraSimViewModelFactory
}
