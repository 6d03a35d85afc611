/*
 * Checks which DI graphs App creates on start. With nothing stored, only AppGraph exists. After an
 * onboarding flow state is saved, a simulated restart also builds OnboardingGraph, and still no
 * UserGraph. The restart swaps in an empty GraphStore and calls app.onCreate again over the same
 * stored data.
 */
package sk.o2.radost

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sk.o2.auth.di.UserGraph
import sk.o2.base.di.GraphStore
import sk.o2.base.di.Graphs
import sk.o2.radost.auth.di.OnboardingGraph
import sk.o2.radost.di.AppGraph
import sk.o2.radost.onboarding.OnboardingFlow
import sk.o2.stubserver.WithStubServer

/**
 * The app start builds its graphs from what is stored.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest : WithStubServer() {

    @get:Rule
    val freshGraphs = FreshGraphsRule(faceEngineStarted = true)

    private val app = ApplicationProvider.getApplicationContext<App>()

    @Test
    fun startBuildsAppGraphOnlyWhenNothingIsStored() {
        assertNotNull(Graphs.getOrNull<AppGraph>())
        assertNull(Graphs.getOrNull<UserGraph>())
        assertNull(Graphs.getOrNull<OnboardingGraph>())
    }

    @Test
    fun startRestoresTheOnboardingGraphForASavedFlow() {
        // Saves a default OnboardingFlow.State through AppGraph's DAO factory; the restart must
        // find this stored state.
        Graphs.get<AppGraph>().onboardingFlowDaoFactory().saveState(OnboardingFlow.State())

        restartProcess()

        assertNotNull(Graphs.getOrNull<OnboardingGraph>())
        assertNull(Graphs.getOrNull<UserGraph>())
    }

    /**
     * What a new process sees: an empty graph store, then App.onCreate over the stored data.
     */
    private fun restartProcess() {
        // Replaced before onCreate, so graphs left over from the first start cannot satisfy the
        // assertions.
        Graphs.graphStore = GraphStore()
        app.onCreate()
    }
}
