/*
 * Groups one subscriber's tariff-change, termination and port-in mutation columns under that
 * subscriber's id.
 */
package sk.o2.radost.db.migration

import sk.o2.subscriber.SubscriberId

internal data class SubscriberMutations(
    val tariffChange: MutationColumns,
    val termination: MutationColumns,
    val portIn: MutationColumns,
    val subscriberId: SubscriberId
)
