/*
 * Chooses which QuasaVel the app receives. get() gathers the dispatchers, the QuasaVel DAO, the
 * config DAO, the role checker and analytics. It then returns an IneligibleQuasaVel on devices
 * below API 29 and a QuasaVelImpl on all others. Because the DAO factory is called directly, each
 * call builds a new DAO with its own clock.
 */
package sk.o2.quasavel.di

import android.os.Build

import dagger.internal.Factory
import dagger.internal.Provider

import sk.o2.analytics.Analytics
import sk.o2.base.DispatcherProvider
import sk.o2.quasavel.BlockedCallPrefixesConfigKey
import sk.o2.quasavel.QuasaVel
import sk.o2.quasavel.QuasaVelDao_Factory
import sk.o2.quasavel.QuasaVelImpl
import sk.o2.quasavel.IneligibleQuasaVel
import sk.o2.clock.RealClock
import sk.o2.config.ConfigDaoImpl_Factory
import sk.o2.serialization.SerializationModule_JsonFactory

public class QuasaVelModule_QuasaVelFactory(
  private val dispatcherProvider: Provider<DispatcherProvider>,
  private val quasaVelDaoProvider: QuasaVelDao_Factory,
  private val configDaoProvider: ConfigDaoImpl_Factory,
  private val roleCheckerProvider: RoleCheckerModule_RoleCheckerFactory,
  private val analyticsProvider: Provider<Analytics>,
) : Factory<QuasaVel> {
  public override fun `get`(): QuasaVel {
    // All dependencies are resolved before the SDK check, so their providers run even when
    // IneligibleQuasaVel is returned and they go unused.
    val dispatchers = dispatcherProvider.`get`()
    val quasaVelDao = quasaVelDaoProvider.`get`()
    val clock = RealClock()
    val configDao = configDaoProvider.`get`()
    val json = SerializationModule_JsonFactory.json()
    val roleChecker = roleCheckerProvider.`get`()
    val analytics = analyticsProvider.`get`()
    // Call blocking needs API 29 or newer
    if (Build.VERSION.SDK_INT < 29) {
      return IneligibleQuasaVel()
    }
    // BlockedCallPrefixesConfigKey is built from the Json instance. The clock passed here is a
    // separate RealClock from the one held by the DAO.
    return QuasaVelImpl(dispatchers, quasaVelDao, clock, configDao,
        BlockedCallPrefixesConfigKey(json), roleChecker, analytics)
  }

  public companion object
}
