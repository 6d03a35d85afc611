package sk.o2.radost.settings.tarifftermination.reason

import androidx.annotation.StringRes
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import sk.o2.analytics.Analytics
import sk.o2.base.viewmodel.BaseViewModel
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.radost.R
import sk.o2.tariff.TariffId
import sk.o2.radost.user.subscriber.SubscriberRepository

/**
 * Why the user leaves: a checklist of reasons and, with OTHER picked, a free text of at most
 * [FEEDBACK_MAX_LENGTH] characters. The screen reduces the state itself and reports the feedback
 * with the subscriber's tariff before it opens step 2.
 */
class TerminationReasonViewModel(
    initialState: State,
    dispatcherProvider: DispatcherProviderImpl,
    private val subscriberRepository: SubscriberRepository,
    val analytics: Analytics,
    val controller: TerminationReasonController,
) : BaseViewModel<TerminationReasonViewModel.State>(initialState, dispatcherProvider) {

    override fun setup() {
        scope.launch {
            subscriberRepository.subscriber
                .map { it?.tariff?.id }
                .distinctUntilChanged()
                .collect { tariffId -> reduce { it.copy(tariffId = tariffId) } }
        }
    }

    data class State(
        val reasons: Set<TerminationReasonItem> =
            TerminationReasonType.entries.map { TerminationReasonItem(it, selected = false) }.toSet(),
        val feedback: String = "",
        val tariffId: TariffId? = null,
    ) {
        /** The free text shows only while OTHER is picked. */
        val otherSelected: Boolean
            get() = reasons.any { it.type == TerminationReasonType.OTHER && it.selected }

        val feedbackValid: Boolean
            get() = feedback.length <= FEEDBACK_MAX_LENGTH

        /** At least one reason and a feedback that fits. */
        val isNextEnabled: Boolean
            get() = reasons.any { it.selected } && feedbackValid

        data class TerminationReasonItem(val type: TerminationReasonType, val selected: Boolean)

        /** [key] names the reason's analytics parameter. */
        enum class TerminationReasonType(val key: String, @StringRes val titleRes: Int) {
            PRICE("price", R.string.termination_reason_price),
            SIGNAL("signal", R.string.termination_reason_signal),
            OTHER_OPERATOR("other_operator", R.string.termination_reason_other_operator),
            OTHER("other", R.string.termination_reason_other),
        }
    }

    companion object {
        const val FEEDBACK_MAX_LENGTH = 128
    }
}
