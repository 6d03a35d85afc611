package sk.o2.radost.onboarding.data.di

import dagger.internal.Factory
import dagger.internal.Provider
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * [Retrofit] for the onboarding flow, built from the app [Retrofit] with the onboarding
 * [OkHttpClient].
 */
public class OnboardingDataModule_OnboardingRetrofitFactory(
  private val onboardingOkHttpClient: Provider<OkHttpClient>,
  private val appRetrofit: Provider<Retrofit>
) : Factory<Retrofit> {
  /**
   * Only the client changes. The base URL, converters and adapters come from the app Retrofit,
   * which is not modified.
   */
  public override fun `get`(): Retrofit {
    val client: OkHttpClient = onboardingOkHttpClient.`get`()
    val retrofit: Retrofit = appRetrofit.`get`()
    return retrofit.newBuilder().client(client).build()
  }

  public companion object
}
