package sk.o2.radost

import sk.o2.net.GoneInterceptor

/**
 * onElevationExpired does nothing, so elevation expiry triggers no reaction.
 */
class NoOpSmartIdElevationExpiredCallback : GoneInterceptor.Callback {
    override fun onElevationExpired() {
    }
}
