/*
 * Dagger Factory for ConsentViewModel; its get throws NullPointerException on every call and never
 * returns an instance.
 */
package sk.o2.radost.intro.ui.consent.di

import dagger.internal.Factory
import sk.o2.consent.ui.ConsentViewModel

public class ConsentDialogControllerComponent_Module_ViewModelFactory : Factory<ConsentViewModel> {
  override fun `get`(): ConsentViewModel = throw NullPointerException()
}
