/*
 * Picks the single root screen of a Conductor router from three flags that the caller sets before
 * calling navigate(): whether the app version is supported, whether the user is logged in, and the
 * saved onboarding checkpoint. The checks run in that priority order. An unsupported version beats
 * a login, and a login beats any checkpoint. Every branch replaces the whole backstack through
 * setRoot, and all but the logged-in branch skip that call when the top controller already has the
 * target type. The flags are read only inside navigate(), so changing them does nothing until
 * navigate() runs again.
 */
package sk.o2.radost

import com.bluelinelabs.conductor.Router
import com.bluelinelabs.conductor.RouterTransaction

import kotlin.NoWhenBranchMatchedException

import sk.o2.dispatcherprovider.DispatcherProvider
import sk.o2.radost.awaitmsisdn.AwaitMsisdnController
import sk.o2.radost.cardverification.AssistedOnboardingCardVerificationController
import sk.o2.radost.intro.ui.IntroController
import sk.o2.radost.login.onboarding.OnboardingLoginController
import sk.o2.radost.login.onboarding.alternative.OnboardingAlternativeLoginController
import sk.o2.radost.login.onboarding.assisted.OnboardingAssistedLoginController
import sk.o2.radost.login.user.UserLoginController
import sk.o2.radost.main.MainController
import sk.o2.radost.onboarding.esim.purchase.done.EsimPurchaseDoneController
import sk.o2.radost.onboarding.facereco.attemptsexceeded.AttemptsExceededController
import sk.o2.radost.onboarding.facereco.biometriccheck.BiometricCheckController
import sk.o2.radost.onboarding.facereco.documentcapture.DocumentCaptureController
import sk.o2.radost.onboarding.facereco.documentreview.DocumentReviewController
import sk.o2.radost.onboarding.facereco.facecapture.FaceCaptureController
import sk.o2.radost.onboarding.facereco.facecaptureinstructions.FaceCaptureInstructionsController
import sk.o2.radost.onboarding.facereco.livenesscheck.LivenessCheckController
import sk.o2.radost.onboarding.facereco.livenesscheckinstructions.LivenessCheckInstructionsController
import sk.o2.radost.purchase.done.PurchaseDoneController
import sk.o2.radost.purchase.interruption.PurchaseStopShopController
import sk.o2.radost.purchase.ordercreated.ui.PurchaseOrderCreatedController
import sk.o2.radost.purchase.ordercreated.ui.esim.reservation.EsimReservationController
import sk.o2.radost.purchase.ordercreated.ui.esim.verification.EsimEmailVerificationController
import sk.o2.radost.purchase.start.ContactDataController
import sk.o2.radost.purchase.start.PurchaseLetsGoController
import sk.o2.radost.purchase.start.alternative.PurchaseAlternativeLetsGoController
import sk.o2.radost.purchase.validations.ui.PurchaseValidationsController
import sk.o2.radost.unsupportedversion.UnsupportedVersionController

/**
 * The router is fixed at construction and is the only navigation state this class changes.
 */
class MainActivityRouterHelper(
    val dispatcherProvider: DispatcherProvider,
    private val router: Router,
) {
    /**
     * Checked only after versionSupported, so a logged-in user on an unsupported version still
     * gets UnsupportedVersionController.
     */
    var loggedIn: Boolean = false
    /**
     * Consulted only when versionSupported is true and loggedIn is false; null leads to the intro
     * and login group of screens.
     */
    var checkpoint: OnboardingCheckpoint? = null
    /**
     * Starts as true, so a new helper never shows UnsupportedVersionController until the caller
     * sets this to false.
     */
    var versionSupported: Boolean = true

    /**
     * Makes at most one setRoot call per invocation; it never pushes or pops single controllers.
     */
    fun navigate() {
        when {
            !versionSupported -> {
                // Most branches call setRoot only when the top controller is not already the target
                // type, so repeated navigate() calls leave the current screen alone.
                if (router.backstack.lastOrNull()?.controller !is UnsupportedVersionController) {
                    // setRoot drops the whole backstack, so back navigation cannot return to the
                    // screen that was shown before.
                    router.setRoot(RouterTransaction.with(UnsupportedVersionController()))
                }
            }
            // This branch has no top-controller check, so each navigate() while logged in builds a
            // new MainController root and replaces any existing one.
            loggedIn -> {
                router.setRoot(RouterTransaction.with(MainController()))
            }
            else -> {
                // Copies the mutable property into a local val so the when can smart-cast the
                // Start case and read startedVia.
                when (val checkpoint = checkpoint) {
                    null -> {
                        // Null when the backstack is empty, as on the first navigate() of a new
                        // router.
                        val topController = router.backstack.lastOrNull()?.controller
                        // Any of these six screens counts as already being in the logged-out entry
                        // flow. The user can move among intro, stop-shop and the login variants
                        // without being reset to IntroController.
                        val isAlreadyUserLoginOr = topController is IntroController ||
                            topController is PurchaseStopShopController ||
                            topController is UserLoginController ||
                            topController is OnboardingLoginController ||
                            topController is OnboardingAlternativeLoginController ||
                            topController is OnboardingAssistedLoginController

                        // Example: the checkpoint was cleared while PurchaseLetsGoController was
                        // on top. The top is non-null and not in the group, so the root becomes
                        // IntroController(false).
                        if (!isAlreadyUserLoginOr) {
                            // The flag passed is true only when there was no top controller.
                            router.setRoot(RouterTransaction.with(IntroController(topController == null)))
                        }
                    }

                    // Each checkpoint maps to one controller type, used both in the top-of-stack
                    // test and as the new root. The two must change together, or a repeat
                    // navigate() will rebuild a screen that is already shown.
                    OnboardingCheckpoint.AwaitingSimDelivery -> {
                        if (router.backstack.lastOrNull()?.controller !is PurchaseOrderCreatedController) {
                            router.setRoot(RouterTransaction.with(PurchaseOrderCreatedController()))
                        }
                    }

                    OnboardingCheckpoint.AwaitingSimActivation -> {
                        if (router.backstack.lastOrNull()?.controller !is PurchaseDoneController) {
                            router.setRoot(RouterTransaction.with(PurchaseDoneController()))
                        }
                    }

                    OnboardingCheckpoint.AwaitingMsisdnGeneration -> {
                        if (router.backstack.lastOrNull()?.controller !is AwaitMsisdnController) {
                            router.setRoot(RouterTransaction.with(AwaitMsisdnController()))
                        }
                    }

                    OnboardingCheckpoint.PurchaseLetsGo -> {
                        if (router.backstack.lastOrNull()?.controller !is PurchaseLetsGoController) {
                            router.setRoot(RouterTransaction.with(PurchaseLetsGoController()))
                        }
                    }

                    // The face-recognition checkpoints from DocumentCapture through
                    // AttemptsExceeded each map to their own screen. navigate() therefore opens
                    // the step named by the saved checkpoint, not the first step of that sequence.
                    OnboardingCheckpoint.DocumentCapture -> {
                        if (router.backstack.lastOrNull()?.controller !is DocumentCaptureController) {
                            router.setRoot(RouterTransaction.with(DocumentCaptureController()))
                        }
                    }

                    OnboardingCheckpoint.DocumentReview -> {
                        if (router.backstack.lastOrNull()?.controller !is DocumentReviewController) {
                            router.setRoot(RouterTransaction.with(DocumentReviewController()))
                        }
                    }

                    OnboardingCheckpoint.FaceCaptureInstructions -> {
                        if (router.backstack.lastOrNull()?.controller !is FaceCaptureInstructionsController) {
                            router.setRoot(RouterTransaction.with(FaceCaptureInstructionsController()))
                        }
                    }

                    OnboardingCheckpoint.FaceCapture -> {
                        if (router.backstack.lastOrNull()?.controller !is FaceCaptureController) {
                            router.setRoot(RouterTransaction.with(FaceCaptureController()))
                        }
                    }

                    OnboardingCheckpoint.LivenessCheckInstructions -> {
                        if (router.backstack.lastOrNull()?.controller !is LivenessCheckInstructionsController) {
                            router.setRoot(RouterTransaction.with(LivenessCheckInstructionsController()))
                        }
                    }

                    OnboardingCheckpoint.LivenessCheck -> {
                        if (router.backstack.lastOrNull()?.controller !is LivenessCheckController) {
                            router.setRoot(RouterTransaction.with(LivenessCheckController()))
                        }
                    }

                    OnboardingCheckpoint.BiometricCheck -> {
                        if (router.backstack.lastOrNull()?.controller !is BiometricCheckController) {
                            router.setRoot(RouterTransaction.with(BiometricCheckController()))
                        }
                    }

                    OnboardingCheckpoint.AttemptsExceeded -> {
                        if (router.backstack.lastOrNull()?.controller !is AttemptsExceededController) {
                            router.setRoot(RouterTransaction.with(AttemptsExceededController()))
                        }
                    }

                    // CustomerAlreadyIdentified opens PurchaseValidationsController, not a screen
                    // named after the checkpoint.
                    OnboardingCheckpoint.CustomerAlreadyIdentified -> {
                        if (router.backstack.lastOrNull()?.controller !is PurchaseValidationsController) {
                            router.setRoot(RouterTransaction.with(PurchaseValidationsController()))
                        }
                    }

                    // The eSIM checkpoints follow the same top-check-then-setRoot pattern with
                    // their own controllers.
                    OnboardingCheckpoint.EsimEmailVerification -> {
                        if (router.backstack.lastOrNull()?.controller !is EsimEmailVerificationController) {
                            router.setRoot(RouterTransaction.with(EsimEmailVerificationController()))
                        }
                    }

                    OnboardingCheckpoint.EsimReservation -> {
                        if (router.backstack.lastOrNull()?.controller !is EsimReservationController) {
                            router.setRoot(RouterTransaction.with(EsimReservationController()))
                        }
                    }

                    OnboardingCheckpoint.EsimPurchaseDone -> {
                        if (router.backstack.lastOrNull()?.controller !is EsimPurchaseDoneController) {
                            router.setRoot(RouterTransaction.with(EsimPurchaseDoneController()))
                        }
                    }

                    is OnboardingCheckpoint.Start -> {
                        // Branches follow the declaration order of OnboardingFlow.StartedVia
                        when (checkpoint.startedVia.ordinal) {
                            // Matching on ordinal ties each screen to the constant's position.
                            // Reordering or inserting StartedVia constants changes which screen
                            // opens without any compile error.
                            0 -> {
                                if (router.backstack.lastOrNull()?.controller !is ContactDataController) {
                                    router.setRoot(RouterTransaction.with(ContactDataController()))
                                }
                            }

                            1 -> {
                                if (router.backstack.lastOrNull()?.controller !is PurchaseAlternativeLetsGoController) {
                                    router.setRoot(RouterTransaction.with(PurchaseAlternativeLetsGoController()))
                                }
                            }

                            // Any ordinal above 2, such as a fourth StartedVia constant, falls
                            // through to the else branch and throws NoWhenBranchMatchedException
                            // out of navigate().
                            2 -> {
                                if (router.backstack.lastOrNull()?.controller !is AssistedOnboardingCardVerificationController) {
                                    router.setRoot(RouterTransaction.with(AssistedOnboardingCardVerificationController()))
                                }
                            }

                            else -> throw NoWhenBranchMatchedException()
                        }
                    }
                }
            }
        }
    }
}
