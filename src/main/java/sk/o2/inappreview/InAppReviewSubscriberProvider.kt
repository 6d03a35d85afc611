package sk.o2.inappreview

import kotlinx.coroutines.flow.Flow

interface InAppReviewSubscriberProvider {
    /**
     * Emissions compare by value, so subscribers with equal fields are equal; null while no
     * subscriber is selected or its payment state is not known.
     */
    fun subscriber(): Flow<InAppReviewSubscriber?>
}
