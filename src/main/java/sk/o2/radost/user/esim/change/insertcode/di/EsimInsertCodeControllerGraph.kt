/*
 * Makes the insert-code view model factory available from any graph built for the subscriber
 * scope.
 */
package sk.o2.radost.user.esim.change.insertcode.di

import sk.o2.base.di.SubscriberScope

import dev.zacsweers.metro.ContributesTo

@ContributesTo(SubscriberScope::class)
interface EsimInsertCodeControllerGraph {
    val esimInsertCodeViewModelFactory: EsimInsertCodeViewModelFactory
}
