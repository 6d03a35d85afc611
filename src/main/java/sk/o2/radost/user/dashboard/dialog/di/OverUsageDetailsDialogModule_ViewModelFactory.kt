/*
 * Implements Dagger's Factory interface for OverUsageDetailsDialogViewModel, with get as its
 * accessor and an empty companion object.
 */
package sk.o2.radost.user.dashboard.dialog.di

import dagger.internal.Factory
import sk.o2.radost.user.dashboard.dialog.OverUsageDetailsDialogViewModel

class OverUsageDetailsDialogModule_ViewModelFactory : Factory<OverUsageDetailsDialogViewModel> {
  override fun get(): OverUsageDetailsDialogViewModel {
    throw NullPointerException()
  }

  companion object
}
