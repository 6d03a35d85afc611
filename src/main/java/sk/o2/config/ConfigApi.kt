package sk.o2.config

import retrofit2.Response

/** The configuration call for Retrofit clients. */
interface ConfigApi {
    suspend fun configuration(): Response<ConfigurationResponse>
}
