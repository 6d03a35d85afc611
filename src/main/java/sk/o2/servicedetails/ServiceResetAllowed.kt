package sk.o2.servicedetails

import sk.o2.services.ServiceUsage

/**
 * Whether a package may be renewed now: once its free units are used up, or at any time when its
 * top-up is to be ignored.
 */
fun isResetAllowed(usage: ServiceUsage, ignoreTopUp: Boolean): Boolean =
    ignoreTopUp || usage.remainingFu <= 0L
