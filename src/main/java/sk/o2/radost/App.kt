/*
 * Bootstraps the application in two steps. First, the companion's static init installs the
 * environment config and the loggers. Then onCreate initializes Dynatrace and Firebase, builds the
 * app dependency graph and publishes it in the shared Graphs store. It then uses persisted state
 * to rebuild the graph chain. With a loaded subscriber selected, it adds the user, customer and
 * subscriber graphs. Otherwise it clears any stored user and adds an onboarding graph if
 * onboarding state was saved.
 */
package sk.o2.radost

import android.app.Application
import com.dynatrace.android.callback.Callback
import com.google.firebase.FirebaseApp
import dev.zacsweers.metro.createGraphFactory
import sk.o2.auth.di.CustomerGraph
import sk.o2.auth.di.SubscriberGraph
import sk.o2.auth.di.UserGraph
import sk.o2.base.EnvironmentConfigHolder
import sk.o2.base.di.GraphStore
import sk.o2.base.di.Graphs
import sk.o2.logger.CompositeLogger
import sk.o2.logger.LOG
import sk.o2.logger.crashlytics.CrashlyticsLogger
import sk.o2.logger.dynatrace.DynatraceLogger
import sk.o2.radost.auth.di.OnboardingGraph
import sk.o2.radost.di.AppGraph
import sk.o2.subscriber.LoadedSubscriber

class App : Application() {
    override fun onCreate() {
        // Dynatrace's callback is invoked before super.onCreate, ahead of every other startup
        // step.
        Callback.onApplicationCreate(this)
        super.onCreate()

        LOG.info("App # onCreate")

        EnvironmentConfigHolder.environmentConfig // force initialization of the instance

        FirebaseApp.initializeApp(this)

        val appGraph =
            createGraphFactory<AppGraph.Factory>().create(
                application = this,
                environmentConfig = EnvironmentConfigHolder.environmentConfig,
                onboardingEnvironmentConfig = OnboardingEnvironmentConfigImpl(),
            )

        // Replace the shared graph store with a copy that contains the new graph
        synchronized(Graphs) {
            // Both the read of the current store and its replacement happen under the lock, so
            // another writer that also locks Graphs cannot start from the same old store and
            // overwrite this addition.
            val graphStore = GraphStore(Graphs.graphStore)
            graphStore.addGraph(appGraph)
            Graphs.graphStore = graphStore
        }

        val appStarter =
            AppStartGraphsInitializer(
                subscriberDao = appGraph.subscriberDaoFactory(),
                userDao = appGraph.userDaoFactory(),
                onboardingFlowDao = appGraph.onboardingFlowDaoFactory(),
            )

        val userDao = appStarter.userDao
        // The persisted selection decides which graphs are rebuilt; only a LoadedSubscriber
        // carries the customerId and id that the customer and subscriber graphs need.
        val selectedSubscriber = appStarter.subscriberDao.getSelected()

        when {
            selectedSubscriber is LoadedSubscriber -> {
                // This runs after the app graph is published, so the lookup can resolve against
                // it. Each cast requires a graph to also be the parent of the next level, or as
                // throws ClassCastException.
                val userGraph = Graphs.get(UserGraph.ParentGraph::class).createUserGraph()
                val loadedCustomerGraph = (userGraph as CustomerGraph.ParentGraph).customerGraphFactory.create(selectedSubscriber.customerId)
                val subscriberGraph = (loadedCustomerGraph as SubscriberGraph.ParentGraph).subscriberGraphFactory.create(selectedSubscriber.id)
                synchronized(Graphs) {
                    val graphStore = GraphStore(Graphs.graphStore)
                    graphStore.addGraph(userGraph)
                    graphStore.addGraph(loadedCustomerGraph)
                    graphStore.addGraph(subscriberGraph)
                    Graphs.graphStore = graphStore
                }
            }

            else -> {
                // No loaded subscriber: drop any stored user
                if (userDao.getCurrentUser() != null) {
                    userDao.clear()
                }
                // A null state means no onboarding was saved, so nothing beyond the app graph is
                // published.
                val onboardingFlowState = appStarter.onboardingFlowDao.loadState()
                if (onboardingFlowState != null) {
                    val onboardingGraph = Graphs.get(OnboardingGraph.ParentGraph::class).createOnboardingGraph()
                    synchronized(Graphs) {
                        val graphStore = GraphStore(Graphs.graphStore)
                        graphStore.addGraph(onboardingGraph)
                        Graphs.graphStore = graphStore
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Runs once, when the App class is initialized and before onCreate, so config and logging
         * are in place first; the implementation is assigned before the holder is read.
         */
        init {
            EnvironmentConfigHolder.environmentConfigImpl = EnvironmentConfigImpl()
            // force initialization of the instance
            EnvironmentConfigHolder.environmentConfig
            LOG.logger =
                CompositeLogger(
                    CrashlyticsLogger(),
                    DynatraceLogger(),
                )
        }
    }
}
