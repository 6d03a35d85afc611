package sk.o2.radost.user.quasavel.fixrequest.di

import dev.zacsweers.metro.ContributesTo
import sk.o2.base.di.SubscriberScope

/**
 * Contributed to the subscriber scope so that graph exposes the factory used by
 * FixRequestQuasaVelController.
 */
@ContributesTo(SubscriberScope::class)
interface FixRequestQuasaVelControllerGraph {

    val fixRequestQuasaVelViewModelFactory: FixRequestQuasaVelViewModelFactory
}
