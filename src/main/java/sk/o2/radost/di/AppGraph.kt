package sk.o2.radost.di

import android.app.Application
import android.content.Context
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.DependencyGraph
import dev.zacsweers.metro.ForScope
import dev.zacsweers.metro.Multibinds
import dev.zacsweers.metro.Provides
import sk.o2.analytics.Analytics
import sk.o2.base.EnvironmentConfig
import sk.o2.base.di.Graph
import sk.o2.base.di.ScopeName
import sk.o2.radost.App
import sk.o2.radost.OnboardingEnvironmentConfig
import sk.o2.radost.onboarding.OnboardingFlowStateDao
import sk.o2.subscriber.SubscriberDao
import sk.o2.user.UserDao

/**
 * The app's root graph. Metro merges into it every interface and binding contributed to AppScope.
 * App creates it with the application and the two environment configs.
 */
@DependencyGraph(AppScope::class)
internal interface AppGraph : Graph {

    override val name: ScopeName
        get() = ScopeName("AppScope")

    override val parent: Graph?
        get() = null

    fun subscriberDaoFactory(): SubscriberDao

    fun userDaoFactory(): UserDao

    fun onboardingFlowDaoFactory(): OnboardingFlowStateDao

    /**
     * The trackers that Analytics sends to; each comes with its part.
     */
    @Multibinds(allowEmpty = true)
    fun analyticsTrackers(): Set<Analytics.Tracker>

    /**
     * This graph as the parent of the graphs created from it.
     */
    @Provides
    @ForScope(AppScope::class)
    fun provideAppGraph(): Graph = this

    @Provides
    fun provideContext(application: Application): Context = application

    /** The app itself, for the classes that inject App (App creates this graph with itself). */
    @Provides
    fun provideApp(application: Application): App = application as App

    @DependencyGraph.Factory
    fun interface Factory {
        fun create(
            @Provides application: Application,
            @Provides environmentConfig: EnvironmentConfig,
            @Provides onboardingEnvironmentConfig: OnboardingEnvironmentConfig,
        ): AppGraph
    }
}
