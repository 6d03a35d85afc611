/*
 * Exposes the select-subscriber loader view model factory from the customer-scoped dependency
 * graph.
 */
package sk.o2.radost.user.selectsubscriber.di

import dev.zacsweers.metro.ContributesTo
import sk.o2.base.di.CustomerScope

@ContributesTo(CustomerScope::class)
interface SelectSubscriberLoaderControllerGraph {
  val selectSubscriberLoaderViewModelFactory: SelectSubscriberLoaderViewModelFactory
}
