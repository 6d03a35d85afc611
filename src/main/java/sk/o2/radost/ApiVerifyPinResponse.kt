package sk.o2.radost

import kotlinx.serialization.Serializable

/**
 * esimValidationToken has no default, so decoding needs the field.
 */
@Serializable
internal data class ApiVerifyPinResponse(val esimValidationToken: String)
