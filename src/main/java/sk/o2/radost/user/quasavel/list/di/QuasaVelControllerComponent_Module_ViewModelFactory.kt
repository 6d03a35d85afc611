/*
 * Declares a Dagger Factory typed to QuasaVelViewModel. Its companion create needs no dependencies
 * and returns a new instance of this provider each time.
 */
package sk.o2.radost.user.quasavel.list.di

import dagger.internal.Factory
import sk.o2.quasavel.ui.list.QuasaVelViewModel

public class QuasaVelControllerComponent_Module_ViewModelFactory :
    Factory<QuasaVelViewModel> {
  override fun `get`(): QuasaVelViewModel = throw NullPointerException()

  public companion object {
    @JvmStatic
    public fun create(): QuasaVelControllerComponent_Module_ViewModelFactory =
        QuasaVelControllerComponent_Module_ViewModelFactory()
  }
}
