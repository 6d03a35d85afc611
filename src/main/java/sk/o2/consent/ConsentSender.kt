package sk.o2.consent

import kotlinx.coroutines.flow.Flow

public interface ConsentSender {
    public fun sendConsentChange(consentChange: ConsentChangeRequest)

    public fun resendConsentChange(consentChange: ConsentChangeRequest)

    /**
     * Emits the given consents among [consents], again whenever the stored consents change.
     */
    public fun observeConsents(consents: Set<Consent.Type>): Flow<Set<Consent.Type>>
}
