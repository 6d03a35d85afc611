/*
 * A serializable edit rule that pairs a rule type, counting characters or a percentage of them,
 * with a nullable numeric value.
 */
package sk.o2.ocr.data.model.documentreview

import kotlinx.serialization.Serializable

@Serializable
data class DocumentReviewResponseFieldEditRule(
    val editRuleType: EditRuleType?,
    val value: Double?,
) {
    enum class EditRuleType {
        NUMBER_OF_CHARACTERS,
        PERCENTAGE_OF_CHARACTERS,
    }
}
