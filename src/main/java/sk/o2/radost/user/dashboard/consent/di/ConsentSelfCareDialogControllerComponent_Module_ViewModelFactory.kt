/*
 * Dagger Factory for ConsentSelfCareViewModel; its get() throws NullPointerException on every call
 * and builds no view model.
 */
package sk.o2.radost.user.dashboard.consent.di

import dagger.internal.Factory
import sk.o2.consent.ui.ConsentSelfCareViewModel

public class ConsentSelfCareDialogControllerComponent_Module_ViewModelFactory : Factory<ConsentSelfCareViewModel> {
  override fun `get`(): ConsentSelfCareViewModel = throw NullPointerException()

  public companion object
}
