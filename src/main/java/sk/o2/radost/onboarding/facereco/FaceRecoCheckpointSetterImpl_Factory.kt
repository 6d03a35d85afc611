/*
 * Implements Dagger's Factory for FaceRecoCheckpointSetterImpl by overriding get, the provider
 * entry point; the companion object is empty.
 */
package sk.o2.radost.onboarding.facereco

import dagger.internal.Factory

public class FaceRecoCheckpointSetterImpl_Factory : Factory<FaceRecoCheckpointSetterImpl> {
  override fun `get`(): FaceRecoCheckpointSetterImpl = throw NullPointerException()

  public companion object
}
