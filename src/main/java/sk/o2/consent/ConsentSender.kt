package sk.o2.consent

import app.cash.sqldelight.Query
import kotlinx.coroutines.flow.Flow

public interface ConsentSender {
    public fun sendConsentChange(consentChange: ConsentChangeRequest)

    public fun resendConsentChange(consentChange: ConsentChangeRequest)

    /**
     * Emits queries rather than results, so each collector must run every query it receives.
     */
    public fun observeConsents(consents: Set<Consent.Type>): Flow<Query<Consent>>
}
