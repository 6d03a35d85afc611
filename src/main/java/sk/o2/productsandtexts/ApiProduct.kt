/*
 * Holds one product decoded by Moshi or kotlinx.serialization. Only the id, name and long name are
 * non-null strings; the other seven fields accept null.
 */
package sk.o2.productsandtexts

import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Serializable
data class ApiProduct(
    val productId: String,
    val resetProductIdOverride: String?,
    val productName: String,
    val productLongName: String,
    val usageManagement: UsageManagement?,
    val hasUnlimitedFU: Boolean?,
    val serviceTerms: List<ApiServiceTerms>?,
    val productStaticAttributes: List<ProductStaticAttributes>?,
    val productClass: String?,
    val productActivationAdditionalText: String?
)
