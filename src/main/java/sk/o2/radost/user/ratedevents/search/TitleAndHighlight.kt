/*
 * Pairs a display title with its optional highlighted range; callers destructure it.
 */
package sk.o2.radost.user.ratedevents.search

import sk.o2.radost.user.ratedevents.Highlight

internal data class TitleAndHighlight(
        val title: String,
        val titleHighlight: Highlight?
)
