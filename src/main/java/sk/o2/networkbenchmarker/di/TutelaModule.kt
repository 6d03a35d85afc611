package sk.o2.networkbenchmarker.di

import com.tutelatechnologies.sdk.framework.TutelaSDK
import com.tutelatechnologies.sdk.framework.TutelaSDKFactory
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.Provides

/** The measurement SDK comes from its own factory, not from the graph. */
@ContributesTo(AppScope::class)
interface TutelaModule {
    @Provides
    fun tutelaSdk(): TutelaSDK = TutelaSDKFactory.getTheSDK()
}
