/*
 * Lets components merged for AppScope expose an EsimInstallationFailedViewModelFactory, because
 * Anvil adds this interface to them when they are built.
 */
package sk.o2.radost.ui.esim.dialog.installationfailed.di

import com.squareup.anvil.annotations.ContributesTo
import sk.o2.base.di.AppScope

@ContributesTo(AppScope::class)
interface EsimInstallationFailedControllerComponent {
    val esimInstallationFailedViewModelFactory: EsimInstallationFailedViewModelFactory
}
