/*
 * Anvil contributes this interface to the SubscriberScope component so that callers can fetch the
 * ExtraSimViewModelFactory.
 */
package sk.o2.radost.settings.extrasim.di

import com.squareup.anvil.annotations.ContributesTo

import sk.o2.base.di.SubscriberScope

@ContributesTo(SubscriberScope::class)
interface ExtraSimControllerComponent {
    val extraSimViewModelFactory: ExtraSimViewModelFactory
}
