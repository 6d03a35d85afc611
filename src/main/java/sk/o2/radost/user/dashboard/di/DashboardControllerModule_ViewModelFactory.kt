/*
 * Implements Dagger's Factory interface for DashboardViewModel, with get as its accessor and an
 * empty companion object.
 */
package sk.o2.radost.user.dashboard.di

import dagger.internal.Factory
import sk.o2.radost.user.dashboard.DashboardViewModel

class DashboardControllerModule_ViewModelFactory : Factory<DashboardViewModel> {
  override fun get(): DashboardViewModel {
    throw NullPointerException()
  }

  companion object
}
