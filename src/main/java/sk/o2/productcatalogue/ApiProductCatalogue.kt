package sk.o2.productcatalogue

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import sk.o2.productsandtexts.ApiProducts

/**
 * The backend's product catalogue: tariffs, roaming prices, ID documents, countries, web addresses
 * and services, each handed to the [ProductCatalogueProcessor] that stores it. Any part may be absent.
 */
@Serializable
data class ApiProductCatalogue(
    val tariffs: List<ApiTariffDetails>? = null,
    val roamingZonePrices: List<ApiRoamingZonePrice>? = null,
    val idDocuments: ApiIdDocuments? = null,
    /** Country id to name. */
    val countries: Map<String, String>? = null,
    /** Key to web address. */
    val urls: Map<String, String>? = null,
    /** The services' details and the option groups they offer. */
    val products: ApiProducts? = null,
)

@Serializable
data class ApiRoamingZonePrice(
    val zone: String,
    val type: String,
    val price: Double,
)

/** ID documents by group; each entry is its type and name. */
@Serializable
data class ApiIdDocuments(
    @SerialName("skIDCards") val skDefault: List<ApiIdDocument> = emptyList(),
    @SerialName("skAlternativeIDs") val skAlternative: List<ApiIdDocument> = emptyList(),
    @SerialName("otherIDs") val other: List<ApiIdDocument> = emptyList(),
)

@Serializable
data class ApiIdDocument(
    val type: String,
    val name: String,
)
