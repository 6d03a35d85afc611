/*
 * Chooses the app-wide QuasaVel by OS version and exposes it to the code that the system starts
 * itself.
 */
package sk.o2.quasavel.di

import android.os.Build
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.Provides
import dev.zacsweers.metro.SingleIn
import kotlinx.serialization.json.Json
import sk.o2.config.ConfigDao
import sk.o2.quasavel.BlockedCallPrefixesConfigKey
import sk.o2.quasavel.IneligibleQuasaVel
import sk.o2.quasavel.QuasaVel
import sk.o2.quasavel.QuasaVelDao
import sk.o2.quasavel.QuasaVelImpl
import sk.o2.quasavel.RoleChecker

@ContributesTo(AppScope::class)
interface QuasaVelModule {

    /** Call screening needs Android 10 (API 29); older systems get the ineligible blocker. */
    @Provides
    @SingleIn(AppScope::class)
    fun quasaVel(
        quasaVelDao: QuasaVelDao,
        configDao: ConfigDao,
        json: Json,
        roleChecker: RoleChecker,
    ): QuasaVel =
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // Before API 29 the blocker reports Ineligible, and screenCall always returns false.
            IneligibleQuasaVel()
        } else {
            // The prefixes key is built here with the app's Json, so screenCall reads the same
            // blocked_call_prefixes value that the config parse entry stores.
            QuasaVelImpl(quasaVelDao, configDao, BlockedCallPrefixesConfigKey(json), roleChecker)
        }
}

/** For the call-screening service, which the system creates outside the graph. */
@ContributesTo(AppScope::class)
interface QuasaVelGraph {
    /**
     * Read through Graphs.get; because it is SingleIn(AppScope), this is the single instance of
     * the app graph.
     */
    val quasaVel: QuasaVel
}
