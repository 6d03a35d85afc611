/*
 * Gives the JSON shape of the ID documents held in prefs, so the migration can decode them.
 */
package sk.o2.radost.onboarding.iddocument

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * As a sealed serializable class, each entry's class discriminator value is matched against the
 * SerialName values below to pick its subtype.
 */
@Serializable
internal sealed class PrefsIdDocument {
    abstract val id: String
    abstract val name: String

    @Serializable
    @SerialName("sk_default")
    data class SkDefault(
        override val id: String,
        override val name: String,
    ) : PrefsIdDocument()

    @Serializable
    @SerialName("sk_alternative")
    data class SkAlternative(
        override val id: String,
        override val name: String,
    ) : PrefsIdDocument()

    @Serializable
    @SerialName("other")
    data class Other(
        override val id: String,
        override val name: String,
    ) : PrefsIdDocument()
}
