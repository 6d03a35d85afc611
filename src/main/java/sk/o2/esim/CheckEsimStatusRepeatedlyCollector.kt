/*
 * Collects flow values by casting each one to EsimStatus, which throws for any other type.
 */
package sk.o2.esim

import kotlinx.coroutines.flow.FlowCollector

internal class CheckEsimStatusRepeatedlyCollector<T> : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val status = value as EsimStatus
    }
}
