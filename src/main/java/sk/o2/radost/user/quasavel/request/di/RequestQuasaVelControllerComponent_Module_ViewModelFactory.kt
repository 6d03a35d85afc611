/*
 * Its get() throws NullPointerException on every call, so requesting the view model through this
 * factory always ends in that exception and yields no instance.
 */
package sk.o2.radost.user.quasavel.request.di

import dagger.internal.Factory
import sk.o2.quasavel.ui.request.RequestQuasaVelViewModel

/**
 * Dagger factory for the RequestQuasaVelViewModel that RequestQuasaVelControllerComponent
 * exposes.
 */
public class RequestQuasaVelControllerComponent_Module_ViewModelFactory : Factory<RequestQuasaVelViewModel> {
  override fun `get`(): RequestQuasaVelViewModel = throw NullPointerException()

  public companion object
}
