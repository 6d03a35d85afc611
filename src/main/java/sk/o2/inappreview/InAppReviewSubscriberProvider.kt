package sk.o2.inappreview

import kotlinx.coroutines.flow.Flow

interface InAppReviewSubscriberProvider {
    /**
     * Emissions compare by value, so subscribers with equal fields are equal.
     */
    fun subscriber(): Flow<InAppReviewSubscriber>
}
