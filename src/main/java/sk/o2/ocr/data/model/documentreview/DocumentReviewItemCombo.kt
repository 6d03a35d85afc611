/*
 * A selectable review entry whose equality and hash depend on code alone.
 */
package sk.o2.ocr.data.model.documentreview

class DocumentReviewItemCombo(
    val index: Int,
    val id: String,
    val code: String,
    val value: String,
    val selected: Boolean,
) : DocumentReviewItem {
    companion object {
        /**
         * Copies every property unchanged except selected, which takes the given value.
         */
        fun withSelected(combo: DocumentReviewItemCombo, selected: Boolean) =
            DocumentReviewItemCombo(
                index = combo.index,
                id = combo.id,
                code = combo.code,
                value = combo.value,
                selected = selected
            )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Uses an exact class match, so a subclass instance is never equal to this one.
        if (other?.javaClass != DocumentReviewItemCombo::class.java) return false
        other as DocumentReviewItemCombo
        // Two combos with the same code are equal even when index, id, value or selected differ,
        // and hashCode agrees with this.
        return code == other.code
    }

    override fun hashCode(): Int {
        return code.hashCode()
    }

    /**
     * String conversion returns only value.
     */
    override fun toString(): String = value
}
