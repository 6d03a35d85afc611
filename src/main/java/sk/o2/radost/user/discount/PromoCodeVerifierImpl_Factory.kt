/*
 * Declares a Dagger Factory for PromoCodeVerifierImpl, with no constructor dependencies.
 */
package sk.o2.radost.user.discount

import dagger.internal.Factory

public class PromoCodeVerifierImpl_Factory : Factory<PromoCodeVerifierImpl> {
  override fun `get`(): PromoCodeVerifierImpl = throw NullPointerException()

  public companion object
}
