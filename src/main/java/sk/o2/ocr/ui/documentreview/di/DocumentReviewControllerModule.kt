/*
 * Declares an empty Dagger module that contributes no bindings of its own.
 */
package sk.o2.ocr.ui.documentreview.di

import dagger.Module

@Module
class DocumentReviewControllerModule
