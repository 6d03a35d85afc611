package sk.o2.complex

import sk.o2.complex.model.ApiComplex
import sk.o2.subscriber.SubscriberId

/** Stores its part of a fetched subscriber complex; [fullRefresh] tells a full refresh from a partial one. */
interface ApiComplexProcessor {
    fun process(apiComplex: ApiComplex, subscriberId: SubscriberId, fullRefresh: Boolean)
}
