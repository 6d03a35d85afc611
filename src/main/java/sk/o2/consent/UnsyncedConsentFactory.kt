/*
 * Builds a Consent from its five arguments as given, including the synced flag. The private
 * constructor leaves the companion's UNSYNCED_FACTORY field as the one shared instance, which
 * @JvmField exposes to Java as a field.
 */
package sk.o2.consent

internal class UnsyncedConsentFactory private constructor() : Function5<Consent.Type, Boolean, String, Long, Boolean,
        Consent> {
    override fun invoke(
        type: Consent.Type,
        consented: Boolean,
        configVersion: String,
        timestamp: Long,
        synced: Boolean,
    ): Consent = Consent(type, consented, configVersion, timestamp, synced)

    internal companion object {
        @JvmField
        val UNSYNCED_FACTORY: Function5<Consent.Type, Boolean, String, Long, Boolean, Consent> =
            UnsyncedConsentFactory()
    }
}
