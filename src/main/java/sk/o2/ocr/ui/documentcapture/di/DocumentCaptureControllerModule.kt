/*
 * Declares an empty Dagger module for the document capture controller.
 */
package sk.o2.ocr.ui.documentcapture.di

import dagger.Module

@Module
class DocumentCaptureControllerModule
