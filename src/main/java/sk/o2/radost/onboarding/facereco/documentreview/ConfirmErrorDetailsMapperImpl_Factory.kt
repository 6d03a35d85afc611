/*
 * Implements Dagger's Factory for ConfirmErrorDetailsMapperImpl by overriding get, the provider
 * entry point; the companion object is empty.
 */
package sk.o2.radost.onboarding.facereco.documentreview

import dagger.internal.Factory

public class ConfirmErrorDetailsMapperImpl_Factory : Factory<ConfirmErrorDetailsMapperImpl> {
  override fun `get`(): ConfirmErrorDetailsMapperImpl = throw NullPointerException()

  public companion object
}
