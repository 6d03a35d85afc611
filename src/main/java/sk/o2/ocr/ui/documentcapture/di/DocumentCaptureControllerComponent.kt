/*
 * Declares a Dagger subcomponent that exposes a DocumentCaptureViewModel. Its factory takes the
 * DocumentCaptureController as a bound instance, so the controller can be injected within this
 * graph.
 */
package sk.o2.ocr.ui.documentcapture.di

import dagger.BindsInstance
import dagger.Subcomponent
import sk.o2.ocr.ui.documentcapture.DocumentCaptureController
import sk.o2.ocr.ui.documentcapture.DocumentCaptureViewModel

@Subcomponent
interface DocumentCaptureControllerComponent {

  val viewModel: DocumentCaptureViewModel

  @Subcomponent.Factory
  interface Factory {

    fun create(
      @BindsInstance controller: DocumentCaptureController
    ): DocumentCaptureControllerComponent
  }
}
