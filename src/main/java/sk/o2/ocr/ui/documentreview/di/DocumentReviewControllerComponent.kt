/*
 * Declares a Dagger subcomponent that is created through its factory from a
 * DocumentReviewController and exposes the DocumentReviewViewModel built in that graph.
 */
package sk.o2.ocr.ui.documentreview.di

import dagger.Subcomponent
import sk.o2.ocr.ui.documentreview.DocumentReviewController
import sk.o2.ocr.ui.documentreview.DocumentReviewViewModel

@Subcomponent
interface DocumentReviewControllerComponent {
    @Subcomponent.Factory
    interface Factory {
        fun create(controller: DocumentReviewController): DocumentReviewControllerComponent
    }

    val viewModel: DocumentReviewViewModel
}
