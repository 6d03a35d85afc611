package sk.o2.radost

import dev.zacsweers.metro.ContributesTo

/**
 * Empty marker contributed to SubscriberScope; add subscriber-scoped accessors here.
 */
@ContributesTo(SubscriberScope::class)
interface MainSubscriberGraph
