/*
 * Hosts the screen that starts an eSIM change, either moving an existing eSIM or replacing a
 * plastic SIM with one. A single boolean, stored in the bundle under a private key, selects the
 * case. It picks the analytics screen name and is passed to the view model. The view model is
 * built from the graph's factory with this controller handed in, and the Compose screen is
 * rendered from it.
 */
package sk.o2.radost.user.esim.change.transfer

import android.os.Bundle
import androidx.compose.runtime.Composable
import sk.o2.analytics.Analytics
import sk.o2.radost.base.ui.SimpleDialogController
import sk.o2.radost.base.ui.compose.BaseComposeController
import sk.o2.radost.user.esim.change.transfer.di.EsimStartChangeControllerGraph

class EsimStartChangeController(bundle: Bundle) :
    BaseComposeController<EsimStartChangeControllerGraph, EsimStartChangeViewModel>(bundle), EsimStartChangeNavigator,
    SimpleDialogController.Listener,
    Analytics.TracksScreenView {

    /**
     * Packs the flag into args, where the bundle constructor and every later read find it.
     */
    constructor(
        hasEsimAlready: Boolean,
    ) : this(Bundle().apply {
        putBoolean(ARG_RUNNING_ESIM, hasEsimAlready)
    })

    /**
     * The screen name is the Slovak question text for the chosen case, while the content group
     * stays fixed.
     */
    override fun getScreenNameAndGroup(): Analytics.ScreenNameAndGroup = Analytics.ScreenNameAndGroup(
        screen = if (args.getBoolean(ARG_RUNNING_ESIM)) "Chceš si preniesť tvoju eSIM na iné zariadenie?" else "Chceš vymeniť tvoju plastovú SIM za eSIM?",
        contentGroup = "esim_change",
    )

    @Composable
    override fun composeContent(viewModel: EsimStartChangeViewModel) {
        showScreen(viewModel)
    }

    override fun createViewModel(parentGraph: EsimStartChangeControllerGraph): EsimStartChangeViewModel =
        parentGraph.run {
            // Bundle.getBoolean returns false when the key is absent, so a bundle without the flag
            // is treated as the plastic SIM case.
            val esimAlreadyRunning = args.getBoolean(ARG_RUNNING_ESIM)
            esimStartChangeViewModelFactory.run {
                // The screen starts with no eSIM and idle.
                EsimStartChangeViewModel(
                    initialState = EsimStartChangeViewModel.State(
                        hasEsim = false,
                        isProcessing = false
                    ),
                    dispatcherProvider = dispatcherProvider,
                    hasEsimAlready = esimAlreadyRunning,
                    repository = esimChangeRepository,
                    controller = this@EsimStartChangeController,
                )
            }
        }

    override val parentGraph = EsimStartChangeControllerGraph::class

    @Composable
    fun showScreen(model: EsimStartChangeViewModel) {
        EsimStartChangeScreen(model)
    }
}

/**
 * The constructor and both reads share this key, so renaming it on one side only makes the flag
 * always read as false.
 */
private const val ARG_RUNNING_ESIM = "arg.has_esim_already"
