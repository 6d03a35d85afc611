/*
 * Keeps no state of its own (the state type is Unit) and holds the controller so the action
 * objects can reach its router.
 */
package sk.o2.radost.settings.consent.settings

import sk.o2.base.viewmodel.BaseViewModel
import sk.o2.dispatcherprovider.DispatcherProviderImpl

class ConsentManagementSettingsViewModel internal constructor(
    dispatcherProvider: DispatcherProviderImpl,
    val controller: ConsentManagementSettingsController
) : BaseViewModel<Unit>(Unit, dispatcherProvider)
