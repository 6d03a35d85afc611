package sk.o2.radost.user.esim.change.insertcode.di

import dev.zacsweers.metro.ContributesTo

/**
 * Contributed to SubscriberScope, so that graph exposes the factory.
 */
@ContributesTo(SubscriberScope::class)
interface EsimInsertCodeControllerGraph {
    val esimInsertCodeViewModelFactory: EsimInsertCodeViewModelFactory
}
