/*
 * Wraps a promo code's backend id string as its own Id type.
 */
package sk.o2.promocodes

import kotlinx.serialization.Serializable
import sk.o2.base.Id

@Serializable
@JvmInline
value class PromoCodeId(override val value: String) : Id
