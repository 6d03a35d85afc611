/*
 * Declares a Dagger Factory typed to FixRequestQuasaVelViewModel. Its companion create takes no
 * dependencies and returns a new instance of this provider on every call.
 */
package sk.o2.radost.user.quasavel.fixrequest.di

import dagger.internal.Factory
import sk.o2.quasavel.ui.fixrequest.FixRequestQuasaVelViewModel

public class FixRequestQuasaVelControllerComponent_Module_ViewModelFactory :
    Factory<FixRequestQuasaVelViewModel> {
  override fun `get`(): FixRequestQuasaVelViewModel = throw NullPointerException()

  public companion object {
    @JvmStatic
    public fun create(): FixRequestQuasaVelControllerComponent_Module_ViewModelFactory =
        FixRequestQuasaVelControllerComponent_Module_ViewModelFactory()
  }
}
