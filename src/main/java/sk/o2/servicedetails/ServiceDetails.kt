/*
 * Holds one service's details as an immutable data class; apart from id, name and longName, every
 * field is nullable, so callers must handle missing values.
 */
package sk.o2.servicedetails

import sk.o2.services.ServiceAction
import sk.o2.services.ServiceRemoteId
import sk.o2.url.Url

data class ServiceDetails(
    val id: ServiceRemoteId,
    val name: String,
    val longName: String,
    val resetId: ServiceRemoteId?,
    val resetAction: ServiceAction?,
    val hasUnlimitedFu: Boolean?,
    val serviceTerms: List<ServiceTerm>?,
    val googlePlayLink: Url?,
    val productClass: ProductClass?,

    val additionalActivationText: String?,
    val additionalDeactivationText: String?,
    val additionalActiveText: String?,
    val uiCategoryId: ServiceUiCategoryId?,
    val overridingActivationText: String?,
) {
    /**
     * Nullable in ServiceDetails, so a service may have none of these classes.
     */
    enum class ProductClass {
        AUTO_TOP_UP,
        AUTO_PAYMENT,
        TV,
        CLUB_CARD
    }
}
