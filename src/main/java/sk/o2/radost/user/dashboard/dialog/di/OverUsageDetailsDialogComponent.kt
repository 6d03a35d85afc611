/*
 * Dagger subcomponent created from an OverUsageDetailsDialogController that exposes the dialog's
 * view model. Anvil adds ParentComponent to the SubscriberScope graph, so that graph supplies the
 * factory.
 */
package sk.o2.radost.user.dashboard.dialog.di

import com.squareup.anvil.annotations.ContributesTo
import dagger.Subcomponent
import sk.o2.base.di.SubscriberScope
import sk.o2.radost.user.dashboard.dialog.OverUsageDetailsDialogController
import sk.o2.radost.user.dashboard.dialog.OverUsageDetailsDialogViewModel

@Subcomponent
interface OverUsageDetailsDialogComponent {

  @Subcomponent.Factory
  interface Factory {
    /**
     * Each call builds a new subcomponent bound to the given controller.
     */
    fun create(controller: OverUsageDetailsDialogController): OverUsageDetailsDialogComponent
  }

  val viewModel: OverUsageDetailsDialogViewModel

  @ContributesTo(SubscriberScope::class)
  interface ParentComponent {
    val overUsageDetailsDialogComponentFactory: Factory
  }
}
