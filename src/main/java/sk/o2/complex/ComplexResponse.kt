package sk.o2.complex

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import sk.o2.complex.model.ApiComplex

/** The complex endpoint's answer: the subscriber complex under "subscriberComplex". */
@JsonClass(generateAdapter = true)
data class ComplexResponse(
    @Json(name = "subscriberComplex") val complex: ApiComplex,
)
