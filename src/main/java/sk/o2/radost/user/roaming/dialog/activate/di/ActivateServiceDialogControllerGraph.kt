/*
 * Declares a Metro graph contribution in the subscriber scope that exposes the activate-service
 * dialog's view model factory.
 */
package sk.o2.radost.user.roaming.dialog.activate.di

import dev.zacsweers.metro.ContributesTo
import sk.o2.base.di.SubscriberScope

@ContributesTo(SubscriberScope::class)
interface ActivateServiceDialogControllerGraph {
    val activateServiceDialogViewModelFactory: ActivateServiceDialogViewModelFactory
}
