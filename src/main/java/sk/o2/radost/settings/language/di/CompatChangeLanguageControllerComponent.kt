/*
 * Anvil merges this interface into the SubscriberScope graph, which then exposes
 * CompatChangeLanguageViewModelFactory.
 */
package sk.o2.radost.settings.language.di

import com.squareup.anvil.annotations.ContributesTo
import sk.o2.base.di.SubscriberScope

@ContributesTo(scope = SubscriberScope::class)
interface CompatChangeLanguageControllerComponent {
    val compatChangeLanguageViewModelFactory: CompatChangeLanguageViewModelFactory
}
