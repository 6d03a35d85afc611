/*
 * A roaming service's id and name; as a data class, equality compares both.
 */
package sk.o2.radost.user.dashboard

import sk.o2.services.ServiceId

data class RoamingService(val id: ServiceId, val name: String)
