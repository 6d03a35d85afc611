/*
 * Turns a service and two lookup maps into a name and, when the user may change it, a list of
 * option items with one marked active. Each failed lookup returns early. With no details entry,
 * both values are null. With no selection, no options entry or no items, the name is kept but the
 * options are null.
 */
package sk.o2.radost.user.roaming.dialog.packagesettings

import sk.o2.radost.user.roaming.zone2.RoamingServiceOptions
import sk.o2.servicedetails.ServiceDetails
import sk.o2.servicedetails.ServiceOptions
import sk.o2.services.AllowedAction
import sk.o2.services.Service
import sk.o2.services.ServiceRemoteId
import sk.o2.services.ServiceOptionsId
import sk.o2.services.ServiceStatus

internal fun AutomaticPackageSettingsMapper(
    service: Service,
    servicesDetails: Map<ServiceRemoteId, ServiceDetails>,
    servicesOptions: Map<ServiceOptionsId, ServiceOptions>,
): Pair<String?, RoamingServiceOptions?> {
    val serviceDetails = servicesDetails[service.remoteId] ?: return Pair(null, null)
    val shortName = serviceDetails.name
    val selectedOptions = service.selectedOptions ?: return Pair(shortName, null)
    val selectedOption = selectedOptions.firstOrNull() ?: return Pair(shortName, null)
    val serviceOptions = servicesOptions[selectedOption.optionsId] ?: return Pair(shortName, null)
    val serviceOptionsItems = serviceOptions.items
    val selectedOptionItem = serviceOptionsItems.firstOrNull() ?: return Pair(shortName, null)
    // Options are offered only if MODIFY is allowed and the service is not inactive. Otherwise the
    // second value is null.
    val canModifyOption = serviceOptionsItems.isNotEmpty() &&
        service.allowedActions.contains(AllowedAction.MODIFY) &&
        service.status !is ServiceStatus.Inactive
    val roamingServiceOptions = if (canModifyOption) {
        val options = serviceOptionsItems.map {
            RoamingServiceOptions.OptionItem(it.id, it.name, it.longName)
        }
        val activeOption = options.find { it.id == selectedOption.itemId }
        // If the selected itemId is not among the items, the first item becomes active. For
        // example, items a and b with itemId c make a active.
        RoamingServiceOptions(selectedOption.optionsId, activeOption?.id ?: selectedOptionItem.id, ArrayList(options))
    } else {
        null
    }

    return Pair(shortName, roamingServiceOptions)
}
