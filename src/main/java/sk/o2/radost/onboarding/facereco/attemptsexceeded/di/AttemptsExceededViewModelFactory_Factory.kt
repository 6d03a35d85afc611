/*
 * Implements Dagger's Factory contract for AttemptsExceededViewModelFactory by overriding get, the
 * method callers use to request one; the companion is empty.
 */
package sk.o2.radost.onboarding.facereco.attemptsexceeded.di

import dagger.internal.Factory

public class AttemptsExceededViewModelFactory_Factory : Factory<AttemptsExceededViewModelFactory> {
  override fun `get`(): AttemptsExceededViewModelFactory = throw NullPointerException()

  public companion object
}
