/*
 * Logs the user out and, only when resultOf reports Ok, replaces the parent router's root with the
 * intro controller; a NotOk result leaves the screen where it is.
 */
package sk.o2.radost.settings.ui

import kotlinx.coroutines.CoroutineScope
import sk.o2.base.NotOk
import sk.o2.base.Ok
import sk.o2.base.ext.resultOf
import sk.o2.radost.base.ui.controllerRegistry
import sk.o2.radost.base.ui.toTransaction

internal suspend fun CoroutineScope.logoutUserAndNavigateIntoOnboarding(viewModel: OtherViewModel) {
    when (resultOf { viewModel.authRepository.logoutUser("manual", true) }) {
        is Ok -> {
            val controller = viewModel.controller
            // If the controller has no parent controller, or the parent has no router, no
            // navigation happens even though logout succeeded.
            controller.parentController?.router?.setRoot(controller.controllerRegistry.provideIntroController().toTransaction())
        }
        is NotOk -> {}
    }
}
