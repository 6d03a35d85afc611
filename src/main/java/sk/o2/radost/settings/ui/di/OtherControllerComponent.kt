/*
 * Anvil merges this interface into the SubscriberScope component, exposing OtherViewModelFactory
 * to its holders.
 */
package sk.o2.radost.settings.ui.di

import com.squareup.anvil.annotations.ContributesTo
import sk.o2.base.di.SubscriberScope

@ContributesTo(SubscriberScope::class)
interface OtherControllerComponent {
    val otherViewModelFactory: OtherViewModelFactory
}
