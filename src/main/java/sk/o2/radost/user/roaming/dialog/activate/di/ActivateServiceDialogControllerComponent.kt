/*
 * Anvil merges this interface into the subscriber-scoped component, so code holding that component
 * can read the activate-service dialog's view model factory.
 */
package sk.o2.radost.user.roaming.dialog.activate.di

import com.squareup.anvil.annotations.ContributesTo
import sk.o2.base.di.SubscriberScope

@ContributesTo(SubscriberScope::class)
interface ActivateServiceDialogControllerComponent {
    val activateServiceDialogViewModelFactory: ActivateServiceDialogViewModelFactory
}
