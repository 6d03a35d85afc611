/*
 * Exposes MainViewModelFactory as a read-only property on the graph contributed to
 * SubscriberScope.
 */
package sk.o2.radost.main.di

import com.squareup.anvil.annotations.ContributesTo
import sk.o2.base.di.SubscriberScope

@ContributesTo(SubscriberScope::class)
interface MainControllerComponent {
    val mainViewModelFactory: MainViewModelFactory
}
