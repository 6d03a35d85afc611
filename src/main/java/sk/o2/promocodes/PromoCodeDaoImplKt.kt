/*
 * Turns a promo code row into a PromoCode. The lambda also takes the subscriber column so that it
 * matches the row's shape, but it never uses it.
 */
@file:JvmName("PromoCodeDaoImplKt")

package sk.o2.promocodes

import sk.o2.msisdn.Msisdn
import sk.o2.subscriber.SubscriberId

val promoCodeDbMapper =
    { id: PromoCodeId, value: String, validToTimestamp: Long?, type: PromoCode.Type, assignedToMsisdn: Msisdn?, subscriberId: SubscriberId ->
        PromoCode(
            id = id,
            value = value,
            validToTimestamp = validToTimestamp,
            type = type,
            assignedToMsisdn = assignedToMsisdn,
        )
    }
