/*
 * Section heading row for one promo code type; its own equality compares the title resource and
 * the type, so two labels built from the same values match.
 */
package sk.o2.radost.settings.promocodes

import sk.o2.promocodes.PromoCode

class LabelItem(val titleRes: Int, val type: PromoCode.Type) : Item() {

    override fun equals(other: Any?) = this === other ||
        other is LabelItem &&
        titleRes == other.titleRes &&
        type == other.type

    override fun hashCode() = titleRes.hashCode() * 31 + type.hashCode()

    override fun toString() = "LabelItem(titleRes=$titleRes, type=$type)"
}
