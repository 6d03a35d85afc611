/*
 * Declares a Dagger subcomponent, installed with PromoCodesControllerModule, that builds
 * PromoCodesViewModel.
 */
package sk.o2.radost.settings.promocodes.di

import dagger.BindsInstance
import dagger.Subcomponent
import sk.o2.radost.settings.promocodes.PromoCodesController
import sk.o2.radost.settings.promocodes.PromoCodesViewModel

@Subcomponent(modules = [PromoCodesControllerModule::class])
interface PromoCodesControllerComponent {

    val viewModel: PromoCodesViewModel

    @Subcomponent.Factory
    interface Factory {
        /**
         * Binds the given PromoCodesController into the new subcomponent so it can be injected
         * there.
         */
        fun create(@BindsInstance controller: PromoCodesController): PromoCodesControllerComponent
    }
}
