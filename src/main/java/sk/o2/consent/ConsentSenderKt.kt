package sk.o2.consent

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** Emits whether the given consent type is among the observed consents. */
fun ConsentSender.consented(type: Consent.Type): Flow<Boolean> =
    observeConsents(setOf(type)).map { consents -> consents.contains(type) }
