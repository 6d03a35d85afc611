/*
 * Implements the bypassable verifier by passing every check to ConsentSender.
 */
package sk.o2.consent

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

@ContributesBinding(AppScope::class)
@Inject
class NonBypassedConsentVerifier(
    private val consentSender: ConsentSender,
) : BypassableConsentVerifier {
    /**
     * Repeated equal values are dropped, so true, true, false reaches collectors as true, false.
     */
    override fun isConsented(type: Consent.Type): Flow<Boolean> =
        consentSender.consented(type).distinctUntilChanged()
}
