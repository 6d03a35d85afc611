/*
 * Produces the subscriber-specific OkHttpClient. get takes a base client and derives a copy that
 * adds three interceptors tied to the current subscriber id. Subscriber parameters come from the
 * SubscriberDao and deletion handling from the selection repository. A GoneInterceptor receives
 * the smart-ID elevation-expired callback.
 */
package sk.o2.subscriber.di

import dagger.internal.Factory
import dagger.internal.InstanceFactory
import dagger.internal.Provider
import okhttp3.OkHttpClient
import sk.o2.net.GoneInterceptor
import sk.o2.radost.di.AppImplModule_SubscriberSmartIdElevationExpiredCallbackFactory
import sk.o2.subscriber.SubscriberDao
import sk.o2.subscriber.SubscriberId
import sk.o2.subscriber.interceptor.SubscriberDeletedInterceptor
import sk.o2.subscriber.interceptor.SubscriberParamsInterceptor
import sk.o2.subscriber.selection.SubscriberSelectionRepository

public class SubscriberModule_SubscriberOkHttpFactory(
  public val okHttpClientProvider: Provider<OkHttpClient>,
  public val subscriberIdInstance: InstanceFactory<SubscriberId>,
  smartIdElevationExpiredCallbackFactory:
      AppImplModule_SubscriberSmartIdElevationExpiredCallbackFactory,
  subscriberDaoFactory: SubscriberAppModule_SubscriberDaoFactory,
  public val subscriberSelectionRepositoryProvider: Provider<SubscriberSelectionRepository>,
) : Factory<OkHttpClient> {
  /**
   * Widened from the concrete DAO factory, so get can obtain a SubscriberDao through the Provider
   * interface.
   */
  public val subscriberDaoProvider: Provider<SubscriberDao> = subscriberDaoFactory

  private val smartIdElevationExpiredCallbackProvider = smartIdElevationExpiredCallbackFactory

  // The elevation callback is obtained through its factory.
  override fun `get`(): OkHttpClient {
    // The base client is only read: newBuilder leaves it unchanged, and the built client is a
    // separate instance that shares its connection pool and dispatcher.
    val okHttpClient: OkHttpClient = okHttpClientProvider.`get`()
    val subscriberId: SubscriberId = subscriberIdInstance.`get`()
    val callback = smartIdElevationExpiredCallbackProvider.`get`()
    val subscriberDao: SubscriberDao = subscriberDaoProvider.`get`()
    val selectionRepository: SubscriberSelectionRepository =
        subscriberSelectionRepositoryProvider.`get`()
    // Application interceptors run in the order they are added. The params interceptor sees each
    // request first and the Gone interceptor sees it last, while responses pass back through them
    // in reverse. Reordering these calls changes which interceptor observes the others' changes.
    return okHttpClient.newBuilder()
        .addInterceptor(SubscriberParamsInterceptor(subscriberDao, subscriberId))
        .addInterceptor(SubscriberDeletedInterceptor(selectionRepository, subscriberId))
        .addInterceptor(GoneInterceptor(callback))
        .build()
  }

  public companion object
}
