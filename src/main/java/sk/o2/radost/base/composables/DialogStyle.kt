/*
 * Describes which buttons a dialog shows. Each subtype carries the labels, enabled flags and click
 * handlers that DialogContainer turns into a Button, a TextButton or both, while Dismissible
 * carries none.
 */
package sk.o2.radost.base.composables

sealed class DialogStyle {

    data object Dismissible : DialogStyle()

    data class Informational(
        val secondaryText: String,
        val onSecondaryButtonClick: () -> Unit,
    ) : DialogStyle()

    data class Positive(
        val positiveText: String,
        val secondaryText: String?,
        val isPrimaryButtonProcessing: Boolean = false,
        val isPrimaryButtonEnabled: Boolean = true,
        val onPrimaryButtonClick: () -> Unit,
        val onSecondaryButtonClick: (() -> Unit)?,
    ) : DialogStyle()

    data class Negative(
        val negativeText: String,
        val secondaryText: String?,
        val isNegativeButtonEnabled: Boolean = true,
        val onPrimaryButtonClick: () -> Unit,
        val onSecondaryButtonClick: (() -> Unit)?,
    ) : DialogStyle()

    /**
     * Unlike Positive and Negative, both labels have default strings and secondaryText is
     * non-null. The secondary button is still shown only when onSecondaryButtonClick is set.
     */
    data class Warning(
        val warningText: String = "Pokra\u010dova\u0165",
        val secondaryText: String = "Zavrie\u0165",
        val isWarningButtonEnabled: Boolean = true,
        val onWarningButtonClick: () -> Unit,
        val onSecondaryButtonClick: (() -> Unit)?,
    ) : DialogStyle()
}
