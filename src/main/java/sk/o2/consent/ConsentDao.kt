package sk.o2.consent

import dev.zacsweers.metro.Inject
import sk.o2.consent.db.ConsentQueries
import sk.o2.dispatcherprovider.DispatcherProvider

@Inject
public class ConsentDao(
    internal val dispatcherProvider: DispatcherProvider,
    private val consentQueries: ConsentQueries,
) {
    /**
     * Writes one row per type inside one transaction, and an empty set writes nothing. Every
     * row starts unsynced and gets its own Timestamp.now().
     */
    public fun updateConsents(consents: Set<Consent.Type>, consented: Boolean) {
        consentQueries.transaction {
            consents.forEach { type ->
                consentQueries.consentUpdate(
                    Consent(
                        type = type,
                        given = consented,
                        uiText = "TODO",
                        timestamp = Timestamp.now(),
                        synced = false,
                    )
                )
            }
        }
    }
}
