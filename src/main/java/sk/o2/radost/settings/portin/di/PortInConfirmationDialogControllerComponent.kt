/*
 * Declares a Dagger subcomponent that builds PortInConfirmationDialogViewModel. It is reached
 * through ParentComponent, which Anvil merges into the SubscriberScope graph.
 */
package sk.o2.radost.settings.portin.di

import com.squareup.anvil.annotations.ContributesTo
import dagger.BindsInstance
import dagger.Subcomponent
import sk.o2.base.di.SubscriberScope
import sk.o2.msisdn.Msisdn
import sk.o2.radost.settings.portin.PortInConfirmationDialogController
import sk.o2.radost.settings.portin.PortInConfirmationDialogViewModel

@Subcomponent
interface PortInConfirmationDialogControllerComponent {
    val viewModel: PortInConfirmationDialogViewModel

    @ContributesTo(SubscriberScope::class)
    interface ParentComponent {
        val portInConfirmationDialogControllerComponentFactory: Factory
    }

    @Subcomponent.Factory
    interface Factory {
        /**
         * Each argument becomes an unqualified binding inside the subcomponent, matched by type
         * alone; the nullable Long can only be injected where a nullable Long is accepted.
         */
        fun create(
            @BindsInstance controller: PortInConfirmationDialogController,
            @BindsInstance msisdn: Msisdn,
            @BindsInstance providerSimId: Long?,
            @BindsInstance dataRetained: Boolean
        ): PortInConfirmationDialogControllerComponent
    }
}
