/*
 * A service row without options that carries a global processing flag. Like OptionsItem, it uses
 * the value of the service id as its title.
 */
package sk.o2.radost.settings.tariffservices

import sk.o2.services.Service

data class SimpleItem(
    override val name: String,
    override val service: Service,
    override val description: String,
    val globalProcessing: Boolean,
    override val expanded: Boolean,
) : ServiceItem() {
    override val title: String
        get() = service.id.value
}
