/*
 * Builds a Consent from its five fields and passes each argument on unchanged. The private
 * constructor leaves the companion field as the one shared instance.
 */
package sk.o2.consent

internal class ConsentFactory private constructor() : Function5<Consent.Type, Boolean, String, Long, Boolean, Consent> {
    override fun invoke(
        type: Consent.Type,
        consented: Boolean,
        configVersion: String,
        timestamp: Long,
        synced: Boolean,
    ): Consent = Consent(type, consented, configVersion, timestamp, synced)

    internal companion object {
        @JvmField
        val CONSENT_FACTORY: Function5<Consent.Type, Boolean, String, Long, Boolean, Consent> = ConsentFactory()
    }
}
