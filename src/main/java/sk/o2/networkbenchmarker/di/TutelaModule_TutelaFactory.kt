/*
 * Dagger factory that builds a Tutela by pulling the dispatcher provider and context from their
 * providers and wrapping the SDK instance in RealTutela.
 */
package sk.o2.networkbenchmarker.di

import android.content.Context
import com.tutelatechnologies.sdk.framework.TutelaSDKFactory
import dagger.internal.Factory
import dagger.internal.InstanceFactory
import javax.inject.Provider
import sk.o2.base.DispatcherProvider
import sk.o2.base.EnvironmentConfig
import sk.o2.networkbenchmarker.tutela.RealTutela
import sk.o2.networkbenchmarker.tutela.Tutela

class TutelaModule_TutelaFactory(
    private val context: InstanceFactory<Context>,
    private val dispatcherProvider: Provider<DispatcherProvider>,
) : Factory<Tutela> {
    /**
     * Each get call builds a new RealTutela around the instance TutelaSDKFactory returns.
     */
    override fun get(): Tutela {
        val provider = dispatcherProvider.get()
        val applicationContext = context.get()
        EnvironmentConfig.isInjected()

        val tutelaSdk = TutelaSDKFactory.getTheSDK()

        return RealTutela(provider, applicationContext, tutelaSdk)
    }
}
