/*
 * Implements Dagger's Factory contract for Retrofit with no constructor dependencies, exposing
 * only get and an empty companion object.
 */
package sk.o2.subscriber.di

import dagger.internal.Factory
import retrofit2.Retrofit

public class SubscriberModule_SubscriberRetrofitFactory : Factory<Retrofit> {
  override fun `get`(): Retrofit = throw NullPointerException()

  public companion object
}
