/*
 * Metro merges this into the SubscriberScope graph so that controllers can fetch
 * RequestQuasaVelViewModelFactory.
 */
package sk.o2.radost.user.quasavel.request.di

import dev.zacsweers.metro.ContributesTo
import sk.o2.base.di.SubscriberScope

@ContributesTo(SubscriberScope::class)
interface RequestQuasaVelControllerGraph {
    val requestQuasaVelViewModelFactory: RequestQuasaVelViewModelFactory
}
