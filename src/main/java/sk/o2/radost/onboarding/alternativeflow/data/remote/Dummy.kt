/*
 * Body for creating a transaction; its single nullable field defaults to null.
 */
package sk.o2.radost.onboarding.alternativeflow.data.remote

import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

@Serializable
internal data class Dummy(
    @Required
    val dummy: String? = null,
)
