/*
 * A service row that also holds a choice among several options, with one of them marked as
 * current. Its title is the value of the service id.
 */
package sk.o2.radost.settings.tariffservices

import sk.o2.services.Service
import sk.o2.services.ServiceOptionItemId
import sk.o2.services.ServiceOptionsId

data class OptionsItem(
    override val name: String,
    override val service: Service,
    override val description: String,
    val globalProcessing: Boolean,
    override val expanded: Boolean,
    val options: ServiceOptions,
) : ServiceItem() {
    override val title: String
        get() = service.id.value

    /**
     * selectedIndex points into items. The controller reads items[selectedIndex] without a bounds
     * check, so the index must stay within the list.
     */
    data class ServiceOptions(
        val id: ServiceOptionsId,
        val selectedIndex: Int,
        val items: ArrayList<OptionItem>,
    )

    data class OptionItem(
        val id: ServiceOptionItemId,
        val name: String,
        val description: String,
    )
}
