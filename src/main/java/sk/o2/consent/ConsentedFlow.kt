/*
 * Turns a flow of consent queries into a flow of consented types by wrapping each downstream
 * collector in ConsentedFlowCollector.
 */
package sk.o2.consent

import app.cash.sqldelight.Query
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ConsentedFlow(
    private val source: Flow<Query<Consent>>,
    private val owner: ConsentDao,
) : Flow<Set<Consent.Type>> {
    override suspend fun collect(collector: FlowCollector<Set<Consent.Type>>) {
        source.collect(ConsentedFlowCollector(collector, owner))
    }
}
