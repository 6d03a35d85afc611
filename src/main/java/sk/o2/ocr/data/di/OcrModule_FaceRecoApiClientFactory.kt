/*
 * Builds the face-recognition API client. Each get call resolves all five providers and derives a
 * new OkHttp client from the onboarding one, adding a TransactionDeletedInterceptor tied to the
 * auth repository. It then rebuilds Retrofit around that client, creates the FaceRecoApi proxy,
 * and wraps it with the API helper and device metadata in FaceRecoApiClientImpl.
 */
package sk.o2.ocr.data.di

import dagger.internal.Factory
import javax.inject.Provider
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import sk.o2.device.DeviceMetadataProvider
import sk.o2.net.ApiHelper
import sk.o2.ocr.data.FaceRecoApiClient
import sk.o2.ocr.data.TransactionDeletedCallback
import sk.o2.ocr.data.remote.FaceRecoApi
import sk.o2.ocr.data.remote.FaceRecoApiClientImpl
import sk.o2.ocr.utils.TransactionDeletedInterceptor
import sk.o2.radost.auth.OnboardingAuthRepository

public class OcrModule_FaceRecoApiClientFactory(
  public val retrofitProvider: dagger.internal.Provider<Retrofit>,
  public val authRepository: Provider<OnboardingAuthRepository>,
  public val onboardingOkHttp: Provider<OkHttpClient>,
  public val apiHelper: Provider<ApiHelper>,
  public val deviceMetadataProvider: Provider<DeviceMetadataProvider>,
) : Factory<FaceRecoApiClient> {
  public override fun `get`(): FaceRecoApiClient {
    val repository = authRepository.get()
    val client = onboardingOkHttp.get()
    val retrofit = retrofitProvider.get()
    val helper = apiHelper.get()
    val metadataProvider = deviceMetadataProvider.get()
    // Onboarding client extended with an interceptor reporting deleted transactions
    val okHttp = client.newBuilder()
        .addInterceptor(TransactionDeletedInterceptor(TransactionDeletedCallback(repository)))
        .build()
    // Retrofit's newBuilder keeps the shared instance's base URL and converters and swaps only the
    // HTTP client, so the added interceptor applies to FaceRecoApi calls and leaves the injected
    // Retrofit unchanged.
    val api = retrofit.newBuilder().client(okHttp).build().create(FaceRecoApi::class.java)
    return FaceRecoApiClientImpl(api, helper, metadataProvider)
  }

  public companion object
}
