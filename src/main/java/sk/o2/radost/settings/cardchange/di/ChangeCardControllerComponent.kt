/*
 * Dagger subcomponent tied to one ChangeCardController. Callers get the Factory, pass the
 * controller to create, and then read viewModel from the component that create returns.
 */
package sk.o2.radost.settings.cardchange.di

import dagger.Subcomponent

import sk.o2.radost.settings.cardchange.ChangeCardController
import sk.o2.radost.settings.cardchange.ChangeCardViewModel

@Subcomponent
interface ChangeCardControllerComponent {

    val viewModel: ChangeCardViewModel

    @Subcomponent.Factory
    fun interface Factory {

        fun create(
            controller: ChangeCardController,
        ): ChangeCardControllerComponent
    }
}
