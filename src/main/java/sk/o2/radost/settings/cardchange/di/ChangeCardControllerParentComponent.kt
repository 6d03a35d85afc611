/*
 * Anvil merges this interface into the SubscriberScope component, which gives callers the factory
 * that builds ChangeCardControllerComponent instances.
 */
package sk.o2.radost.settings.cardchange.di

import com.squareup.anvil.annotations.ContributesTo

import sk.o2.base.di.SubscriberScope

@ContributesTo(SubscriberScope::class)
interface ChangeCardControllerParentComponent {

    val changeCardControllerComponentFactory: ChangeCardControllerComponent.Factory
}
