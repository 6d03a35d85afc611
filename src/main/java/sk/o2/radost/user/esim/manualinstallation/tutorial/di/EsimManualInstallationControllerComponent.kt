/*
 * Exposes EsimManualInstallationViewModelFactory from the SubscriberScope graph, since Anvil
 * merges this interface into the component carrying that scope, giving access.
 */
package sk.o2.radost.user.esim.manualinstallation.tutorial.di

import com.squareup.anvil.annotations.ContributesTo
import sk.o2.base.di.SubscriberScope

@ContributesTo(SubscriberScope::class)
interface EsimManualInstallationControllerComponent {

    val esimManualInstallationViewModelFactory: EsimManualInstallationViewModelFactory
}
