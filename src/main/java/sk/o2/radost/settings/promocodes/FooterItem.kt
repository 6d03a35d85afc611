/*
 * List footer that carries the active codes' latest expiry; equality uses only that timestamp, and
 * the hash stays consistent because the message resource is one fixed constant.
 */
package sk.o2.radost.settings.promocodes

import sk.o2.radost.R

class FooterItem(val validToTimestamp: Long?) : Item() {

    val messageRes = R.string.obtain_promo_promocodes_footer

    override fun equals(other: Any?) = this === other ||
        other is FooterItem &&
        validToTimestamp == other.validToTimestamp

    override fun hashCode() = messageRes.hashCode() * 31 + (validToTimestamp?.hashCode() ?: 0)

    override fun toString() = "FooterItem(messageRes=$messageRes, validToTimestamp=$validToTimestamp)"
}
