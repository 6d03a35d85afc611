/*
 * Lets components merged for SubscriberScope hand out an EasterEggContactViewModelFactory, because
 * Anvil adds this interface to them.
 */
package sk.o2.radost.ui.easteregg.contact.di

import com.squareup.anvil.annotations.ContributesTo
import sk.o2.base.di.SubscriberScope

@ContributesTo(SubscriberScope::class)
interface EasterEggContactControllerComponent {
    val easterEggContactViewModelFactory: EasterEggContactViewModelFactory
}
