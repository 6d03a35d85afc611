/*
 * Hosts the Compose version of the camera-permission-denied bottom sheet. The base controller
 * resolves the DI component from componentClass and calls createViewModel, then renders content
 * with that model. The view model receives this controller so its button handlers can dismiss the
 * sheet.
 */
package sk.o2.radost.base.ui.permissions

import androidx.compose.runtime.Composable
import sk.o2.analytics.Analytics
import sk.o2.intent.ControllerIntentHelper
import sk.o2.radost.base.ui.compose.BaseComposeBottomSheetController
import sk.o2.radost.base.ui.permissions.di.PermissionDeniedDialogControllerComponent

/**
 * PermissionDeniedNavigator declares no members, so implementing it adds no methods here.
 */
class PermissionDeniedDialogController : BaseComposeBottomSheetController<PermissionDeniedDialogViewModel, PermissionDeniedDialogControllerComponent, Nothing?>(), Analytics.TracksScreenView, PermissionDeniedNavigator {
    override fun requestScreenNameAndGroup() = Analytics.ScreenNameAndGroup("Hjústn, máme problém. Aby si mohol pokračovať, musíš tejto appke udeliť povolenie pre využívanie fotoaparátu.", "order")

    override val componentClass = PermissionDeniedDialogControllerComponent::class

    /**
     * The saved state type is Nothing?, so no state is restored here. The factory gives only the
     * dispatcher provider, and the intent helper is built around this controller.
     */
    override fun createViewModel(component: PermissionDeniedDialogControllerComponent, savedState: Nothing?) = PermissionDeniedDialogViewModel(
        component.permissionDeniedDialogViewModelFactory.dispatcherProvider,
        ControllerIntentHelper(this),
        this
    )

    @Composable
    override fun content(model: PermissionDeniedDialogViewModel) = Screen(model)

    @Composable
    fun Screen(model: PermissionDeniedDialogViewModel) = PermissionDeniedDialogScreen(model = model)
}
