/*
 * Exposes EsimChangeDoneViewModelFactory from any SubscriberScope component that Anvil merges this
 * interface into.
 */
package sk.o2.radost.user.esim.change.done.di

import com.squareup.anvil.annotations.ContributesTo
import sk.o2.base.di.SubscriberScope

@ContributesTo(SubscriberScope::class)
interface EsimChangeDoneControllerComponent {
    val esimChangeDoneViewModelFactory: EsimChangeDoneViewModelFactory
}
