/*
 * Runs each incoming consent query on the owner's IO dispatcher and emits the set of types whose
 * consent is given.
 */
package sk.o2.consent

import app.cash.sqldelight.Query
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

internal class ConsentedFlowCollector(
    private val collector: FlowCollector<Set<Consent.Type>>,
    private val owner: ConsentDao,
) : FlowCollector<Query<Consent>> {
    override suspend fun emit(value: Query<Consent>) {
        val consents = withContext(owner.dispatcherProvider.io) {
            value.executeAsList().mapNotNullTo(mutableSetOf()) { consent ->
                if (consent.given) {
                    consent.type
                } else {
                    null
                }
            }
        }

        // Emits on the collector's own context after withContext returns. A result with no given
        // consents still emits an empty set.
        collector.emit(consents)
    }
}
