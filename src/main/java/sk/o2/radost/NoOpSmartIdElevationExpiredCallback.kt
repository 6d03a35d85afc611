package sk.o2.radost

import sk.o2.net.GoneInterceptor

/**
 * onGone does nothing, so elevation expiry (HTTP 410) triggers no reaction.
 */
class NoOpSmartIdElevationExpiredCallback : GoneInterceptor.Callback {
    override fun onGone() {
    }
}
