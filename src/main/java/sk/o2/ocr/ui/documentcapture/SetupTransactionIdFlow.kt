/*
 * Turns a flow of onboarding states into their transaction ids, emitting null whenever a state
 * itself is null.
 */
package sk.o2.ocr.ui.documentcapture

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import sk.o2.radost.onboarding.OnboardingFlow

private class SetupTransactionIdFlow(private val source: Flow<OnboardingFlow.State?>) : Flow<String?> {
  override suspend fun collect(collector: FlowCollector<String?>) {
    // Each collection starts a new collection of the source and forwards every emission, so equal
    // ids repeat.
    source.collect { state ->
      collector.emit(state?.transactionId)
    }
  }
}
