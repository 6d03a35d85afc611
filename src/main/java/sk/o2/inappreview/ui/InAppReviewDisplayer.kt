package sk.o2.inappreview.ui

/** Asks the store's review sheet to show whenever the review conditions are met. */
interface InAppReviewDisplayer {
    /** Runs until cancelled: on each signal of the conditions, shows the review sheet once. */
    suspend fun observeAndDisplay()
}
