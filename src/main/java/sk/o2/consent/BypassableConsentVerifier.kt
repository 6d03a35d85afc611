package sk.o2.consent

import kotlinx.coroutines.flow.Flow

/**
 * Tells the analytics trackers whether the user gave a consent.
 */
interface BypassableConsentVerifier {
    fun isConsented(type: Consent.Type): Flow<Boolean>
}
