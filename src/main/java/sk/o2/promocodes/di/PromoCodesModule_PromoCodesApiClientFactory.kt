/*
 * Builds the promo-codes API client. get() takes Retrofit, ServiceApiClient and ApiHelper from
 * their providers, picks a promo program string and a TM flag from the current project, creates
 * the Retrofit PromoCodesApi and passes all five to PromoCodesApiClientImpl.
 */
package sk.o2.promocodes.di

import dagger.internal.Factory
import javax.inject.Provider
import retrofit2.Retrofit
import sk.o2.base.EnvironmentConfig
import sk.o2.net.ApiHelper
import sk.o2.promocodes.remote.PromoCodesApi
import sk.o2.promocodes.remote.PromoCodesApiClient
import sk.o2.promocodes.remote.PromoCodesApiClientImpl
import sk.o2.services.remote.ServiceApiClient

class PromoCodesModule_PromoCodesApiClientFactory(
    val retrofit: Provider<Retrofit>,
    val serviceApiClient: Provider<ServiceApiClient>,
    val apiHelper: Provider<ApiHelper>
) : Factory<PromoCodesApiClient> {

    override fun get(): PromoCodesApiClient {
        val retrofit: Retrofit = retrofit.get()
        val client: ServiceApiClient = serviceApiClient.get()
        val helper: ApiHelper = apiHelper.get()
        // The when covers all three projects. MO2 has no promo program, so get() throws
        // IllegalStateException there before any API is created.
        val promoProgram = when (EnvironmentConfig.project()) {
            EnvironmentConfig.Project.RADOST -> "RADOST_MGM"
            EnvironmentConfig.Project.TM -> "TM_MGM"
            EnvironmentConfig.Project.MO2 -> throw IllegalStateException("No promo codes in MO2")
        }
        val isTmProject = when (EnvironmentConfig.project()) {
            EnvironmentConfig.Project.TM -> true
            else -> false
        }
        val api: PromoCodesApi = retrofit.create(PromoCodesApi::class.java)
        return PromoCodesApiClientImpl(api, client, helper, promoProgram, isTmProject)
    }

    companion object
}
