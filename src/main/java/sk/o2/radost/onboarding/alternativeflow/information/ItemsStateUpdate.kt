/*
 * Reducer that sets a list and a busy flag in one of two screen states. Variant 0 sets countries
 * and isLoading on the address state; any other variant sets items and isProcessing on the tariff
 * services state.
 */
package sk.o2.radost.onboarding.alternativeflow.information

import sk.o2.country.Country
import sk.o2.radost.settings.tariffservices.TariffServicesViewModel

class ItemsStateUpdate(
    val variant: Int,
    val items: List<*>,
    val isProcessing: Boolean,
) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        state: Any?,
    ): Any? =
        when (variant) {
            0 ->
                (state as CustomerAddressViewModel.State).copy(
                    countries = items as List<Country>,
                    isLoading = isProcessing,
                )
            else ->
                (state as TariffServicesViewModel.State).copy(
                    items = items as List<TariffServicesViewModel.Item?>,
                    isProcessing = isProcessing,
                )
        }
}
