/*
 * Declares a suspend evaluation step and a Unit flow for observing review conditions.
 */
package sk.o2.inappreview

import kotlinx.coroutines.flow.Flow

interface InAppReviewConditionsEvaluator {
    suspend fun evaluateConditions()
    fun observeConditions(): Flow<Unit>
}
