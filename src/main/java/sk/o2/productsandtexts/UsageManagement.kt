package sk.o2.productsandtexts

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UsageManagement(
        val resetProductId: String,
        val action: String?
)
