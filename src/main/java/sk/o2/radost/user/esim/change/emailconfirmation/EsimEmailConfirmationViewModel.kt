/*
 * Keeps the subscriber's email and phone number in view state and, on request, has the eSIM change
 * repository resend the PIN email, then shows a dialog chosen by the outcome. setup starts a
 * collector that copies subscriber updates into State. resendEmail raises isProcessing, awaits the
 * request, pushes a dialog through the controller's router and lowers the flag again. Both
 * coroutines run on the view model's scope.
 */
package sk.o2.radost.user.esim.change.emailconfirmation

import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import sk.o2.analytics.Analytics
import sk.o2.base.NotOk
import sk.o2.base.Ok
import sk.o2.base.ext.resultOf
import sk.o2.base.viewmodel.BaseViewModel
import sk.o2.conductor.util.pushDialogOnce
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.msisdn.Msisdn
import sk.o2.radost.EsimChangeRepository
import sk.o2.radost.esim.EsimChangeException
import sk.o2.radost.onboarding.esim.manualinstallation.done.DoneErrorDialogFactory
import sk.o2.radost.user.subscriber.SubscriberRepository

class EsimEmailConfirmationViewModel(
    initialState: State,
    dispatcherProvider: DispatcherProviderImpl,
    private val subscriberRepository: SubscriberRepository,
    private val esimChangeRepository: EsimChangeRepository,
    val analytics: Analytics,
    val controller: EsimEmailConfirmationController,
) : BaseViewModel<EsimEmailConfirmationViewModel.State>(initialState, dispatcherProvider) {

  /**
   * email and msisdn stay null until the subscriber flow emits a subscriber that has them.
   */
  data class State(
      val email: String?,
      val msisdn: Msisdn?,
      val isProcessing: Boolean,
  )

  override fun setup() {
    scope.launch {
      subscriberRepository
          .subscriber
          .map { subscriber -> subscriber?.email to subscriber?.msisdn }
          .collect { (email, msisdn) -> reduce { it.copy(email = email, msisdn = msisdn) } }
    }
  }

  fun resendEmail() {
    scope.launch {
      // Set before the call so the screen can show progress while the request runs.
      reduce { it.copy(isProcessing = true) }

      // The outcome comes back as Ok, or as NotOk carrying its throwable, so failures are handled
      // below.
      val result = resultOf { esimChangeRepository.resendEmailWithPin() }

      when (result) {
        is Ok<*> -> {
          controller.router.pushDialogOnce(
              tag = "esim_change_resend_info",
              factory = EsimEmailConfirmationDialogFactory(controller, 3),
          )
        }
        is NotOk -> {
          // Three known eSIM change failures each get their own dialog tag and factory argument.
          // Any other exception goes to the generic error dialog.
          when (val exception = result.throwable) {
            is EsimChangeException.IncorrectProcessState -> {
              controller.router.pushDialogOnce(
                  tag = "esim_change_incorrect_process_state",
                  factory = EsimEmailConfirmationDialogFactory(controller, 0),
              )
            }
            is EsimChangeException.NoEmailAvailable -> {
              controller.router.pushDialogOnce(
                  tag = "esim_change_email_not_available",
                  factory = EsimEmailConfirmationDialogFactory(controller, 1),
              )
            }
            is EsimChangeException.TooManyPinResend -> {
              controller.router.pushDialogOnce(
                  tag = "esim_change_too_many_pin_resend",
                  factory = EsimEmailConfirmationDialogFactory(controller, 2),
              )
            }
            else -> {
              controller.router.pushDialogOnce(
                  tag = "default_error_dialog",
                  factory = DoneErrorDialogFactory(exception, 0),
              )
            }
          }
        }
      }

      // Reached after either branch, so the flag drops on success and on each handled failure.
      reduce { it.copy(isProcessing = false) }
    }
  }
}
