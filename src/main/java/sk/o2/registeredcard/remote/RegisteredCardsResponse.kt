/*
 * Top-level JSON reply of the registered-cards GET, whose card collection may be null.
 */
package sk.o2.registeredcard.remote

import kotlinx.serialization.Serializable

@Serializable
internal data class RegisteredCardsResponse(val registeredCards: ApiRegisteredCards?)
