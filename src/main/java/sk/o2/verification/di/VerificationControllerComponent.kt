/*
 * Dagger subcomponent that exposes the two verification view models and is created once per
 * controller through its nested factory.
 */
package sk.o2.verification.di

import dagger.BindsInstance
import dagger.Subcomponent
import sk.o2.conductor.BaseController
import sk.o2.verification.VerificationFailViewModel
import sk.o2.verification.VerificationViewModel

@Subcomponent
interface VerificationControllerComponent {

    val viewModel: VerificationViewModel
    val failViewModel: VerificationFailViewModel

    @Subcomponent.Factory
    interface Factory {
        /**
         * Because of BindsInstance, the controller passed here can be injected into anything this
         * subcomponent builds.
         */
        fun create(@BindsInstance controller: BaseController): VerificationControllerComponent
    }
}
