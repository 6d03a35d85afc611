/*
 * Hosts the intro flow as a Compose controller. It builds IntroViewModel from its dependency
 * graph, renders IntroScreen, and is the callback target for the consent dialog and for simple
 * dialogs. The notification flag is carried in the args Bundle and read back when the view model
 * is created. Confirming consents resumes whichever navigation the view model has parked in
 * pendingNavigateTo.
 */
package sk.o2.radost.intro.ui

import android.os.Build
import android.os.Bundle
import androidx.compose.runtime.Composable
import sk.o2.conductor.util.pushDialogOnce
import sk.o2.consent.ui.ConsentNavigator
import sk.o2.intent.ControllerIntentHelper
import sk.o2.language.Language
import sk.o2.radost.base.ui.SimpleDialogController
import sk.o2.radost.base.ui.compose.BaseComposeController
import sk.o2.radost.intro.ui.consent.ConsentDialogController
import sk.o2.radost.intro.ui.di.IntroControllerGraph
import sk.o2.systempermissions.SystemPermission
import sk.o2.systempermissions.requester.ControllerSystemPermissionRequester

class IntroController :
    BaseComposeController<IntroControllerGraph, IntroViewModel>,
    IntroNavigator,
    ConsentNavigator,
    SimpleDialogController.Listener {

    /**
     * Stores the flag under the same key that createViewModel reads. If the two keys differ, the
     * flag quietly falls back to false.
     */
    constructor(shouldRequestNotif: Boolean) : this(
        Bundle().apply { putBoolean("arg.shouldRequestNotif", shouldRequestNotif) }
    )

    /**
     * Conductor recreates controllers through a Bundle constructor, so this one has to stay.
     */
    constructor(args: Bundle) : super(args)

    override val parentGraph = IntroControllerGraph::class

    override fun createViewModel(graph: IntroControllerGraph): IntroViewModel {
        val shouldRequestNotif = args.getBoolean("arg.shouldRequestNotif", false)
        // Inside with, unqualified names such as dispatcherProvider and tariffRepository resolve
        // on the factory. this@IntroController is needed because a plain this now refers to the
        // factory.
        return with(graph.introViewModelFactory) {
            IntroViewModel(
                IntroViewModel.State(
                    emptyList(),
                    true,
                    false,
                    null,
                    null,
                    OnboardingScreen.WELCOME,
                    Language.entries.toList(),
                    null,
                ),
                dispatcherProvider,
                shouldRequestNotif,
                tariffRepository,
                analytics,
                this@IntroController,
                ControllerIntentHelper(this@IntroController),
                loginFlowLauncherFactory.createLauncher(this@IntroController),
                ControllerSystemPermissionRequester(this@IntroController),
                consentSender,
                urlsRepository,
                languageResolver,
                localeProvider,
            )
        }
    }

    @Composable
    override fun composeContent(viewModel: IntroViewModel) {
        IntroScreen(viewModel)
    }

    // Resumes the navigation that was postponed until the consents were handled
    override fun onConsentsConfirmed() {
        // If nothing is pending, confirming consents has no effect.
        val pendingNavigateTo = viewModel.state.value.pendingNavigateTo ?: return
        // The pending value is cleared before dispatching, so a repeated confirmation cannot run
        // the same navigation a second time.
        viewModel.reduce { it.copy(pendingNavigateTo = null) }
        when (pendingNavigateTo) {
            PendingNavigateTo.LOGIN -> viewModel.login()
            PendingNavigateTo.ONBOARDING -> viewModel.order()
            PendingNavigateTo.ONBOARDING_ACTIVATION -> viewModel.startTrial()
        }
    }

    fun openConsents() {
        router.pushDialogOnce("consents") {
            // Making this controller the target gives the dialog a route back to this controller's
            // ConsentNavigator callbacks. The dialog is pushed under the "consents" tag.
            ConsentDialogController().also { it.targetController = this }
        }
    }

    override fun onPrimaryButtonClicked(dialogRequestCode: Int) {
        // dialogRequestCode is ignored: the primary button of any dialog leads here.
        // The notification runtime permission exists only from Android 13 (TIRAMISU), so older
        // versions skip the request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Uses the requester that createViewModel handed to the view model, which is bound to
            // this controller.
            viewModel.permissionRequester.requestPermission(0, SystemPermission.POST_NOTIFICATIONS)
        }
    }
}
