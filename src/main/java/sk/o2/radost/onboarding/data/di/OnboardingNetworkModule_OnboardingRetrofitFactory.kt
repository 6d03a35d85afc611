/*
 * Copies the shared Retrofit setup onto the onboarding OkHttpClient. newBuilder keeps the base
 * URL, converters and adapters and replaces only the client, so each get returns a new Retrofit.
 */
package sk.o2.radost.onboarding.data.di

import dagger.internal.Factory
import dagger.internal.Provider
import okhttp3.OkHttpClient
import retrofit2.Retrofit

public class OnboardingNetworkModule_OnboardingRetrofitFactory(
    private val okHttpClientProvider: Provider<OkHttpClient>,
    private val retrofitProvider: Provider<Retrofit>,
) : Factory<Retrofit> {
  public override fun `get`(): Retrofit {
    val client = okHttpClientProvider.get()
    val retrofit = retrofitProvider.get()
    return retrofit.newBuilder().client(client).build()
  }

  public companion object
}
