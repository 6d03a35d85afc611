/*
 * Dagger Factory that builds an InitialPopupResolver from six providers. Each get() call pulls a
 * fresh value from every provider, in constructor order, and passes them straight to
 * InitialPopupResolver. Whether instances are shared therefore depends on the providers and on
 * whoever calls get().
 */
package sk.o2.radost.user.dashboard.di

import dagger.internal.Factory
import dagger.internal.Provider
import sk.o2.base.DispatcherProvider
import sk.o2.quasavel.QuasaVel
import sk.o2.consent.ConsentSender
import sk.o2.customer.CustomerDao
import sk.o2.customer.CustomerDaoImpl_Factory
import sk.o2.networkbenchmarker.NetworkBenchmarker
import sk.o2.radost.user.dashboard.InitialPopupResolver
import sk.o2.stories.StoriesChecker

public class InitialPopupResolverModule_InitialPopupResolverFactory(
  @JvmField public val dispatcherProvider: Provider<DispatcherProvider>,
  @JvmField public val storiesCheckerProvider: Provider<StoriesChecker>,
  @JvmField public val quasaVelProvider: Provider<QuasaVel>,
  @JvmField public val consentSenderProvider: Provider<ConsentSender>,
  customerDaoProvider: CustomerDaoImpl_Factory,
  @JvmField public val networkBenchmarkerProvider: Provider<NetworkBenchmarker>
) : Factory<InitialPopupResolver> {
  /**
   * The constructor takes a CustomerDaoImpl_Factory, but the field stores it as Provider<out
   * CustomerDao>, so the resolver receives the value typed only as CustomerDao.
   */
  @JvmField
  public val customerDaoProvider: Provider<out CustomerDao> = customerDaoProvider

  override fun `get`(): InitialPopupResolver =
      InitialPopupResolver(dispatcherProvider.get(), storiesCheckerProvider.get(),
      quasaVelProvider.get(), consentSenderProvider.get(), customerDaoProvider.get(),
      networkBenchmarkerProvider.get())

  public companion object
}
