/*
 * Declares a file-private product model with nested option, term and product-class types, whose
 * serializers the kotlinx.serialization plugin generates.
 */
package sk.o2.servicedetails

import kotlinx.serialization.Serializable

/**
 * Only additionalActivationText has a default, so it alone may be absent when decoding; the other
 * nullable fields still need their key.
 */
@Serializable
private data class PrefsProduct(
    val id: String,
    val resetIdOverride: String?,
    val name: String,
    val longName: String,
    val resetId: String?,
    val resetAction: String?,
    val hasUnlimitedFu: Boolean?,
    val serviceTerms: List<Term>?,
    val googlePlayLink: String?,
    val productClass: ProductClass?,
    val additionalActivationText: String? = null,
) {
    @Serializable
    data class Options(
        val description: String,
        val items: List<Item>,
    ) {
        @Serializable
        data class Item(
            val id: String,
            val name: String,
            val longName: String,
            val autoResetCount: Int,
        )
    }

    /**
     * Encoded by constant name, so renaming a constant breaks decoding of stored values.
     */
    enum class ProductClass {
        AUTO_TOP_UP,
        AUTO_PAYMENT,
        TV,
    }

    @Serializable
    data class Term(val id: String, val text: String)
}
