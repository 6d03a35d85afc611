/*
 * Lets components merged for AppScope hand out an EsimInfoDialogViewModelFactory, because Anvil
 * adds this interface to them.
 */
package sk.o2.radost.ui.esim.dialog.info.di

import com.squareup.anvil.annotations.ContributesTo
import sk.o2.base.di.AppScope

@ContributesTo(AppScope::class)
interface EsimInfoDialogControllerComponent {
    val eSimInfoDialogViewModelFactory: EsimInfoDialogViewModelFactory
}
