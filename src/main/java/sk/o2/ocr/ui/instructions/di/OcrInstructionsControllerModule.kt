/*
 * Empty Dagger module that declares no bindings for the graph.
 */
package sk.o2.ocr.ui.instructions.di

import dagger.Module

@Module
class OcrInstructionsControllerModule
