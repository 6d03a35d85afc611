package sk.o2.radost.settings.promocodes

import sk.o2.promocodes.PromoCode
import sk.o2.radost.R

/**
 * The list: the header, then one labelled section per type that has codes (active ones can be
 * shared), and a footer with the latest validity of the active codes.
 */
internal fun promoCodesItems(promoCodes: List<PromoCode>): List<Item> = buildList {
    add(HeaderItem)
    PromoCode.Type.entries.forEach { type ->
        val codes = promoCodes.filter { it.type == type }
        if (codes.isEmpty()) return@forEach
        add(LabelItem(type.labelRes(), type))
        codes.forEach { code ->
            add(
                DataItem(
                    codeId = code.id,
                    codeText = code.value,
                    codeIconRes = 0,
                    showShare = type == PromoCode.Type.ACTIVE,
                    validToTimestamp = code.validToTimestamp,
                ),
            )
        }
    }
    val validTo = promoCodes.filter { it.type == PromoCode.Type.ACTIVE }.mapNotNull { it.validToTimestamp }.maxOrNull()
    if (validTo != null) add(FooterItem(validTo))
}

private fun PromoCode.Type.labelRes(): Int = when (this) {
    PromoCode.Type.ACTIVE -> R.string.obtain_promo_label_active
    PromoCode.Type.USED -> R.string.obtain_promo_label_used
    PromoCode.Type.RESERVED -> R.string.obtain_promo_label_reserved
}
