/*
 * Flow collector for BusinessMessagesViewModel.State values; no member uses its type parameter T.
 */
package sk.o2.businessmessages.ui.list

import kotlinx.coroutines.flow.FlowCollector

class SetupInlinedMap1Collector<T> : FlowCollector<BusinessMessagesViewModel.State> {

    override suspend fun emit(value: BusinessMessagesViewModel.State) {
        throw NullPointerException()
    }

}
