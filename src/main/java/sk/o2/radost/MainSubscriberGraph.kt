/*
 * Empty interface contributed to the subscriber scope graph; it declares no accessors.
 */
package sk.o2.radost

import sk.o2.base.di.SubscriberScope

import dev.zacsweers.metro.ContributesTo

@ContributesTo(SubscriberScope::class)
interface MainSubscriberGraph
