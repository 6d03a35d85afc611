/*
 * Lets any SubscriberScope component merged with this interface hand out the
 * EsimEmailConfirmationViewModelFactory as a property.
 */
package sk.o2.radost.user.esim.change.emailconfirmation.di

import com.squareup.anvil.annotations.ContributesTo
import sk.o2.base.di.SubscriberScope

@ContributesTo(SubscriberScope::class)
interface EsimEmailConfirmationControllerComponent {
    val esimEmailConfirmationViewModelFactory: EsimEmailConfirmationViewModelFactory
}
