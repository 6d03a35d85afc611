/*
 * Dagger Factory for DateRangePickerDialogViewModelFactory, the object whose get() the graph
 * calls; its companion object declares nothing.
 */
package sk.o2.radost.user.ratedevents.daterangepicker.di

import dagger.internal.Factory

class DateRangePickerDialogViewModelFactory_Factory :
        Factory<DateRangePickerDialogViewModelFactory> {
  override fun get():
          DateRangePickerDialogViewModelFactory {
    throw NullPointerException()
  }

  companion object {

  }
}
