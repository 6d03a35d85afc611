/*
 * Implements Dagger's Factory interface, typed to a Conductor Controller.
 */
package sk.o2.ocr.ui.documentcapture.di

import com.bluelinelabs.conductor.Controller
import dagger.internal.Factory

class DocumentCaptureControllerModule_ControllerFactory : Factory<Controller> {
  override fun get(): Controller {
    throw NullPointerException()
  }

  companion object
}
