package sk.o2.radost

import kotlinx.serialization.Serializable

/**
 * File-private; esimValidationToken has no default, so decoding needs the field.
 */
@Serializable
private data class ApiVerifyPinResponse(val esimValidationToken: String)
