/*
 * Turns each batch of consents into one change request per distinct path, in the order each path
 * first appears. Empty batches emit nothing.
 */
package sk.o2.consent

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transform

// Groups each non-empty batch of consents by path and emits one change request per group.
internal fun Flow<List<Consent>>.toChangeRequests(): Flow<ConsentChangeRequest> = transform { consents ->
    if (consents.isEmpty()) return@transform

    consents.groupBy(Consent::path).values.forEach { entities ->
        if (entities.isEmpty()) return@forEach
        require(entities.isNotEmpty())

        // The request's path comes from the group's first entity, which all entities in the group
        // share. The linked set keeps the changes in their batch order.
        emit(
            ConsentChangeRequest(
                path = entities.first().path,
                changes = entities.mapTo(linkedSetOf()) { e ->
                    ConsentChangeRequest.Change(
                        category = e.category,
                        key = e.key,
                        status = e.status,
                    )
                }
            )
        )
    }
}
