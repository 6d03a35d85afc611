/*
 * Anvil adds this interface to the SubscriberScope component, so code holding that component can
 * read TariffChangeDialogViewModelFactory.
 */
package sk.o2.radost.settings.tariffchange.dialog.di

import com.squareup.anvil.annotations.ContributesTo
import sk.o2.base.di.SubscriberScope

@ContributesTo(SubscriberScope::class)
interface TariffChangeDialogControllerComponent {
    val tariffChangeDialogViewModelFactory: TariffChangeDialogViewModelFactory
}
