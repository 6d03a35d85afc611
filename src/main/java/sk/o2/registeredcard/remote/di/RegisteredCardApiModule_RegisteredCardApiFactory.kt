/*
 * Supplies the generic RegisteredCardApi by having the provided Retrofit instance create the V2
 * interface, so this is where the route version is chosen.
 */
package sk.o2.registeredcard.remote.di

import dagger.internal.Factory
import dagger.internal.Provider
import retrofit2.Retrofit
import sk.o2.registeredcard.remote.RegisteredCardApi
import sk.o2.registeredcard.remote.RegisteredCardApiV2

internal class RegisteredCardApiModule_RegisteredCardApiFactory(
    private val retrofitProvider: Provider<Retrofit>
) : Factory<RegisteredCardApi> {

    override fun get(): RegisteredCardApi =
        retrofitProvider.get().create(RegisteredCardApiV2::class.java)

    companion object {
    }
}
