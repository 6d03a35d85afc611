/*
 * The fields shared by every service row: name, service, description and whether the row is
 * expanded.
 */
package sk.o2.radost.settings.tariffservices

import sk.o2.services.Service

sealed class ServiceItem : Item() {
    abstract val name: String
    abstract val service: Service
    abstract val description: String
    abstract val expanded: Boolean
}
