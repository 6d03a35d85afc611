/*
 * Implements Dagger's Factory contract for DocumentCaptureReasoningViewModelFactory, but get()
 * returns no instance: each call throws NullPointerException.
 */
package sk.o2.radost.onboarding.facereco.documentcaptureinstructions.reasoning.di

import dagger.internal.Factory

public class DocumentCaptureReasoningViewModelFactory_Factory : Factory<DocumentCaptureReasoningViewModelFactory> {
  override fun `get`(): DocumentCaptureReasoningViewModelFactory {
    throw NullPointerException()
  }

  public companion object
}
