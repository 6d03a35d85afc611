/*
 * Provides the user-scope complex API client. It builds a new Retrofit from the user's Retrofit,
 * puts a plain Moshi converter in front of its converter factories, and creates ComplexApi on that
 * new instance.
 */
package sk.o2.complex.di

import com.squareup.moshi.Moshi
import dagger.Module
import dagger.Provides
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.ForScope
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import sk.o2.base.di.UserScope
import sk.o2.complex.ComplexApi
import sk.o2.complex.ComplexApiClient
import sk.o2.complex.ComplexApiClientImpl
import sk.o2.net.ApiHelper

/** The complex is read with its moshi model (the model's generated adapters), on the user's Retrofit. */
@Module
@ContributesTo(UserScope::class)
object ComplexModule {
    @Provides
    fun complexApiClient(@ForScope(UserScope::class) retrofit: Retrofit, apiHelper: ApiHelper): ComplexApiClient {
        // Inserting at index 0 makes Moshi the first converter Retrofit tries, because Retrofit
        // takes the first factory that can handle a type.
        val moshiRetrofit = retrofit.newBuilder()
            .apply { converterFactories().add(0, MoshiConverterFactory.create(Moshi.Builder().build())) }
            .build()
        return ComplexApiClientImpl(moshiRetrofit.create(ComplexApi::class.java), apiHelper)
    }
}
