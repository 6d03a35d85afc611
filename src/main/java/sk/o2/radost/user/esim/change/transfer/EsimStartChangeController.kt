package sk.o2.radost.user.esim.change.transfer

import android.os.Bundle
import androidx.compose.runtime.Composable
import sk.o2.analytics.Analytics
import sk.o2.base.di.Graph
import sk.o2.base.viewmodel.ViewModel
import sk.o2.radost.base.ui.SimpleDialogController
import sk.o2.radost.base.ui.compose.BaseComposeController
import sk.o2.radost.user.esim.change.transfer.di.EsimStartChangeControllerGraph

class EsimStartChangeController(bundle: Bundle) :
    BaseComposeController<EsimStartChangeControllerGraph, EsimStartChangeViewModel>(bundle), EsimStartChangeNavigator,
    SimpleDialogController.Listener,
    Analytics.TracksScreenView {

    /**
     * The flag goes into the bundle so it outlives recreation through the bundle constructor.
     */
    constructor(
        hasEsimAlready: Boolean,
    ) : this(Bundle().apply {
        putBoolean(ARG_RUNNING_ESIM, hasEsimAlready)
    })

    /**
     * The screen name distinguishes moving an existing eSIM from replacing a plastic SIM.
     */
    override fun getScreenNameAndGroup(): Analytics.ScreenNameAndGroup = Analytics.ScreenNameAndGroup(
        name = if (args.getBoolean(ARG_RUNNING_ESIM)) "Chceš si preniesť tvoju eSIM na iné zariadenie?" else "Chceš vymeniť tvoju plastovú SIM za eSIM?",
        group = "esim_change",
    )

    @Composable
    override fun composeContent(model: ViewModel) {
        // This cast holds because createViewModel always builds an EsimStartChangeViewModel.
        showScreen(model as EsimStartChangeViewModel)
    }

    override fun createViewModel(graph: Graph): ViewModel =
        (graph as EsimStartChangeControllerGraph).run {
            // getBoolean yields false when the key is absent, meaning no eSIM yet.
            val esimAlreadyRunning = args.getBoolean(ARG_RUNNING_ESIM)
            esimStartChangeViewModelFactory.run {
                // The screen starts as not business-eligible and idle.
                EsimStartChangeViewModel(
                    state = EsimStartChangeViewModel.State(
                        isBusinessEligible = false,
                        isProcessing = false
                    ),
                    dispatcherProvider = dispatcherProvider,
                    runningEsim = esimAlreadyRunning,
                    repository = esimChangeRepository,
                    navigator = this@EsimStartChangeController,
                )
            }
        }

    override val parentGraph = EsimStartChangeControllerGraph::class

    @Composable
    fun showScreen(model: EsimStartChangeViewModel) {
        EsimStartChangeScreen(model)
    }
}

private const val ARG_RUNNING_ESIM = "arg.has_esim_already"
