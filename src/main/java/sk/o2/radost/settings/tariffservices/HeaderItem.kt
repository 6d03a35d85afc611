/*
 * A header row in the services list, identified by a string resource id.
 */
package sk.o2.radost.settings.tariffservices

import androidx.annotation.StringRes

/**
 * title is the resource id turned into its decimal digits, not the resolved text.
 */
data class HeaderItem(
    @StringRes val titleRes: Int,
) : Item() {
    override val title: String
        get() = titleRes.toString()
}
