/*
 * Builds reducer lambdas that the tariff services view model applies to its State: one sets which
 * service rows are expanded, the other records the chosen option of an options row.
 */
package sk.o2.radost.settings.tariffservices

import sk.o2.services.ServiceOptionItemId

// Expands the given service unless it is already expanded; every other service is collapsed.
internal fun toggleServiceExpansion(serviceItem: ServiceItem):
  TariffServicesViewModel.State.() -> TariffServicesViewModel.State = {
  copy(
    items = items?.map { item ->
      if (item is ServiceItem) {
        val expanded = item.service.id == serviceItem.service.id && !item.expanded
        // This when needs no else only because SimpleItem and OptionsItem cover every ServiceItem
        // subtype, so adding a subtype means adding a branch here.
        when (val current: ServiceItem = item) {
          is SimpleItem -> current.copy(expanded = expanded)
          is OptionsItem -> current.copy(expanded = expanded)
        }
      } else {
        item
      }
    },
  )
}

internal fun selectServiceOption(selectedItem: OptionsItem, selectedOptionId: ServiceOptionItemId):
  TariffServicesViewModel.State.() -> TariffServicesViewModel.State = {
  copy(selectedItem = selectedItem, selectedOptionId = selectedOptionId)
}
