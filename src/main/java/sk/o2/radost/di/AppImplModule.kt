/*
 * Contributes app-level bindings to the AppScope graph: the controller registry implementation, a
 * NoOpSmartIdElevationExpiredCallback for GoneInterceptor.Callback, and a newly constructed
 * DotLicenceInfo.
 */
package sk.o2.radost.di

import dagger.Module
import dagger.Provides
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesTo
import sk.o2.facereco.DotLicenceInfo
import sk.o2.net.GoneInterceptor
import sk.o2.radost.ControllerRegistryImpl
import sk.o2.radost.NoOpSmartIdElevationExpiredCallback
import sk.o2.radost.base.ControllerRegistry

@ContributesTo(
    scope = AppScope::class,
)
@Module
public object AppImplModule {
    @Provides
    public fun controllerRegistry(): ControllerRegistry = ControllerRegistryImpl()

    /**
     * Any dependency on GoneInterceptor.Callback from this graph receives this
     * NoOpSmartIdElevationExpiredCallback instance.
     */
    @Provides
    public fun subscriberSmartIdElevationExpiredCallback(): GoneInterceptor.Callback =
        NoOpSmartIdElevationExpiredCallback()

    @Provides
    public fun dotLicenceInfo(): DotLicenceInfo {
        return DotLicenceInfo()
    }
}
