/*
 * Shows the outcome of selecting the subscriber whose id arrives in the bundle arguments. While
 * the view model works, a loading animation plays, and once it succeeds everything is hidden. On
 * failure the screen shows a titled error message and a retry button. createViewModel builds the
 * view model with that id, a 525 ms spacing delay and this controller, which the view model uses
 * to reach the router. onViewAttached renders every emitted state, setupViewModel wires retry back
 * to the view model's setup, and handleBack consumes back presses while loading.
 */
package sk.o2.radost.user.selectsubscriber

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.transition.TransitionManager
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.launch
import sk.o2.base.Fail
import sk.o2.base.Loading
import sk.o2.base.Signal
import sk.o2.base.Success
import sk.o2.base.Uninitialized
import sk.o2.base.android.ReusableMainScope
import sk.o2.base.view.ext.setTextRes
import sk.o2.base.view.fromHtmlWithLists
import sk.o2.complex.CustomerMissingException
import sk.o2.complex.DefaultSubscriberMissingException
import sk.o2.complex.InactiveSubscriberStatusException
import sk.o2.complex.IneligibleSubscriberException
import sk.o2.complex.UnknownTariffException
import sk.o2.conductor.BaseController
import sk.o2.radost.R
import sk.o2.radost.base.ui.defaultTransition
import sk.o2.radost.base.utils.userMessage
import sk.o2.radost.user.selectsubscriber.di.SelectSubscriberLoaderControllerGraph
import sk.o2.subscriber.SubscriberId
import sk.o2.text.Texts

/**
 * Bundle key holding the subscriber id string; createViewModel fails if it is absent.
 */
private const val ARG_SUBSCRIBER_ID = "subscriber_id"

class SelectSubscriberLoaderController(
  bundle: Bundle
) :
  BaseController<
    SelectSubscriberLoaderControllerGraph,
    SelectSubscriberLoaderViewModel,
    SelectSubscriberViewBinding>(
      bundle,
    ),
  SelectSubscriberNavigator {

  override val layoutId: Int = R.layout.select_subscriber

  override fun createBinding(v: View): SelectSubscriberViewBinding = SelectSubscriberViewBinding(v)

  override val parentGraphClass = SelectSubscriberLoaderControllerGraph::class

  override fun createViewModel(graph: SelectSubscriberLoaderControllerGraph): SelectSubscriberLoaderViewModel {
    // A missing argument throws IllegalStateException, so the controller must be created with this
    // key set.
    val subscriberId = SubscriberId(
      args.getString(ARG_SUBSCRIBER_ID) ?: error("No subscriber id")
    )

    with(graph.selectSubscriberLoaderViewModelFactory) {
      // Starts from Uninitialized so only the blank layout shows until the first emission; the
      // controller is passed in so the view model can reach its router on success.
      return SelectSubscriberLoaderViewModel(
        state = SelectSubscriberLoaderViewModel.State(
          selectSignal = Uninitialized
        ),
        dispatcherProvider = dispatcherProvider,
        subscriberId = subscriberId,
        delayMillis = 525.toDuration(DurationUnit.MILLISECONDS),
        subscriberSelectionRepository = subscriberSelectionRepository,
        controller = this@SelectSubscriberLoaderController
      )
    }
  }

  override fun onViewAttached(
    activity: Activity,
    viewBinding: SelectSubscriberViewBinding,
    viewModel: SelectSubscriberLoaderViewModel,
    scope: ReusableMainScope
  ) {
    // Previously rendered signal; the first render is not animated
    var lastMaybeSignal: Signal<*>? = null
    scope.launch {
      viewModel.state.collect { state ->
        val signal = state.selectSignal
        with(viewBinding) {
          if (lastMaybeSignal != null) {
            // Animates visibility changes between consecutive states; skipped for the first state
            // so the initial layout appears without a transition.
            TransitionManager.beginDelayedTransition(container, defaultTransition)
          }
          // The loading animation is shown for Loading alone; the branches below only decide the
          // text views, retry button and content group.
          loadingView.isVisible = signal == Loading

          when (signal) {
            Uninitialized -> {
              titleView.isVisible = false
              messageView.isVisible = false
              retryButton.isVisible = false
              contentView.isVisible = false
            }

            // Success also hides everything, because the view model has already replaced the root
            // controller before this state is reduced.
            Loading,
            is Success<*> -> {
              titleView.isVisible = false
              messageView.isVisible = false
              retryButton.isVisible = false
              contentView.isVisible = false
            }

            is Fail -> {
              titleView.isVisible = true
              titleView.setTextRes(R.string.select_subscriber_failure)
              messageView.isVisible = true
              contentView.isVisible = true
              // Known subscriber-eligibility failures map to fixed strings; any other throwable
              // shows its user message parsed as HTML with list support.
              messageView.text = when (signal.throwable) {
                is CustomerMissingException,
                is DefaultSubscriberMissingException,
                is IneligibleSubscriberException,
                is InactiveSubscriberStatusException -> Texts.getText(R.string.error_invalid_default_subscriber)
                is UnknownTariffException -> Texts.getText(R.string.select_subscriber_unknown_tariff)
                else -> fromHtmlWithLists(signal.throwable.userMessage())
              }
              retryButton.setTextRes(R.string.retry)
              retryButton.isVisible = true
            }
          }
        }
        // Recorded after rendering so that only the first collected state skips the transition.
        lastMaybeSignal = state.selectSignal
      }
    }
  }

  override fun setupViewModel(
    activity: Activity,
    viewBinding: SelectSubscriberViewBinding,
    viewModel: SelectSubscriberLoaderViewModel,
    savedViewState: Bundle?
  ) {
    // Retry reruns the selection, and each call to setup launches a new collection in the view
    // model's scope.
    viewBinding.retryButton.setOnClickListener { viewModel.setup() }
  }

  /**
   * Returns true, consuming the press, while the selection is Loading; in any other state the base
   * controller's back handling decides.
   */
  override fun handleBack(): Boolean =
    viewModel.state.value.selectSignal == Loading || super.handleBack()
}
