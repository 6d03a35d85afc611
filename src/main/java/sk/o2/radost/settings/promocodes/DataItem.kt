/*
 * One promo code row of the list: its id, text, icon, share flag and optional expiry.
 */
package sk.o2.radost.settings.promocodes

import androidx.annotation.DrawableRes
import sk.o2.promocodes.PromoCodeId

data class DataItem(
    val codeId: PromoCodeId,
    val codeText: String,
    @DrawableRes val codeIconRes: Int,
    val showShare: Boolean = false,
    val validToTimestamp: Long? = null,
) : Item()
