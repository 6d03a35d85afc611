/*
 * Error body of a failed onboarding call; the one-argument constructor wraps raw text with no
 * status code.
 */
package sk.o2.radost.onboarding

import kotlinx.serialization.Serializable

@Serializable
internal data class OnboardingErrorResponse(
    val statusCode: Int?,
    val message: String?,
) {
    constructor(message: String) : this(
        statusCode = null,
        message = message,
    )
}
