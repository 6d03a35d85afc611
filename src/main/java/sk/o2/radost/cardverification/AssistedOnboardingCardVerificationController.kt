/*
 * Shows the card-verification step of assisted onboarding: a title, subtitle, HTML description and
 * one confirm button. createViewModel builds the view model from the graph's factory with a fixed
 * initial State. It gives the model this controller and an onboarding flow created for this
 * controller. setupViewModel sets the static texts and sends confirm-button clicks to the model.
 * onViewAttached follows the model's state in the given scope and keeps the button's enabled flag
 * and label in step with isProcessing.
 */
package sk.o2.radost.cardverification

import android.app.Activity
import android.os.Bundle
import android.view.View
import kotlin.reflect.KClass
import kotlinx.coroutines.launch
import sk.o2.analytics.Analytics
import sk.o2.base.android.ReusableMainScope
import sk.o2.base.di.Graph
import sk.o2.base.view.ViewBinding
import sk.o2.base.view.setHtmlText
import sk.o2.base.view.ext.setTextRes
import sk.o2.base.viewmodel.ViewModel
import sk.o2.conductor.BaseController
import sk.o2.radost.cardverification.di.AssistedOnboardingCardVerificationControllerGraph
import sk.o2.radost.cardverification.di.AssistedOnboardingCardVerificationViewModelFactory

class AssistedOnboardingCardVerificationController :
  BaseController<
    AssistedOnboardingCardVerificationControllerGraph,
    AssistedOnboardingCardVerificationViewModel,
    AssistedOnboardingCardVerificationViewBinding,
    >(), AssistedOnboardingCardVerificationNavigator, Analytics.TracksScreenView {

  override fun getScreenNameAndGroup(): Analytics.ScreenNameAndGroup =
    Analytics.ScreenNameAndGroup("No vitaj!", "order")

  /**
   * The layout must define the four view ids that the binding looks up.
   */
  override val layoutId: Int = R.layout.uv_assisted_onboarding_card_verification

  override fun createBinding(view: View): AssistedOnboardingCardVerificationViewBinding {
    return AssistedOnboardingCardVerificationViewBinding(view)
  }

  override fun createViewModel(graph: AssistedOnboardingCardVerificationControllerGraph): AssistedOnboardingCardVerificationViewModel {
    val factory: AssistedOnboardingCardVerificationViewModelFactory =
      graph.assistedOnboardingCardVerificationViewModelFactory
    // This controller goes both to the view model and to the flow factory, so the model and its
    // onboarding flow work against the same controller instance.
    return AssistedOnboardingCardVerificationViewModel(
      AssistedOnboardingCardVerificationViewModel.State(false, null, null, null),
      factory.dispatcherProvider,
      this,
      factory.onboardingRepository,
      factory.onboardingFlowFactory.createOnboardingFlow(this),
    )
  }

  override fun onViewAttached(
    activity: Activity,
    viewBinding: AssistedOnboardingCardVerificationViewBinding,
    model: AssistedOnboardingCardVerificationViewModel,
    scope: ReusableMainScope,
  ) {
    // Collects in the scope passed for this attachment and updates the button on every state the
    // model emits.
    scope.launch {
      model.state.collect { state ->
        viewBinding.confirmButton.isEnabled = !state.isProcessing
        // The label and the enabled flag both come from isProcessing. While processing, the button
        // shows the ongoing text and is disabled, so repeated taps cannot start another
        // confirmation.
        viewBinding.confirmButton.setTextRes(
          if (state.isProcessing) R.string.assisted_onboarding_card_verification_process_ongoing
          else R.string.assisted_onboarding_card_verification_confirm
        )
      }
    }
  }

  override fun setupViewModel(
    activity: Activity,
    viewBinding: AssistedOnboardingCardVerificationViewBinding,
    model: AssistedOnboardingCardVerificationViewModel,
    savedViewState: Bundle?,
  ) {
    viewBinding.titleText.setTextRes(R.string.assisted_onboarding_card_verification_title)
    viewBinding.subtitleText.setTextRes(R.string.assisted_onboarding_card_verification_subtitle)
    viewBinding.descriptionText.setHtmlText(R.string.assisted_onboarding_card_verification_description)

    // Clicks are handed to CardVerificationClickListener together with the model. The state
    // collector then reflects the outcome on the button.
    viewBinding.confirmButton.setOnClickListener(CardVerificationClickListener(model))
  }

  /**
   * Returns the same graph class that is named in the BaseController type arguments.
   */
  override val parentGraphClass: KClass<AssistedOnboardingCardVerificationControllerGraph>
    get() = AssistedOnboardingCardVerificationControllerGraph::class
}
