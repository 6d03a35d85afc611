/*
 * Decides whether an inline prompt for the contacts permission is shown, and handles its
 * dismissal. showPrompt combines the contacts manager state with a stored flag.
 * hidePromptAndRequestPermission asks for the permission and then stores that flag. Because the
 * mapper treats any stored value as dismissed, the prompt then stays hidden.
 */
package sk.o2.subscriber

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.withContext
import sk.o2.contacts.ContactsManager
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.keyvaluestore.KeyValueStore
import sk.o2.systempermissions.SystemPermission
import sk.o2.systempermissions.requester.ControllerSystemPermissionRequester
import sk.o2.systempermissions.requester.ensurePermission

/**
 * Inline prompt requesting the READ_CONTACTS permission.
 */
public class InlineContactsPermissionPromptHelper(
    private val keyValueStore: KeyValueStore,
    private val contactsManager: ContactsManager,
    private val permissionRequester: ControllerSystemPermissionRequester,
    private val dispatcherProvider: DispatcherProviderImpl,
) {
    /**
     * Emits only when the computed visibility changes, not on every upstream emission.
     */
    public fun showPrompt(): Flow<Boolean> =
        combine(
            contactsManager.state,
            keyValueStore.observeBoolean(KEY_PERMISSION_BUTTON_STATE),
            ::showPromptMapper,
        ).distinctUntilChanged()

    public suspend fun hidePromptAndRequestPermission() {
        // Request the permission on the main dispatcher.
        withContext(dispatcherProvider.main) {
            permissionRequester.ensurePermission(requestCode = 234, SystemPermission.READ_CONTACTS)
        }

        // The flag is written only after the permission request returns. If that call throws, the
        // flag stays unset and the prompt keeps showing.
        withContext(Dispatchers.IO) {
            keyValueStore.putBoolean(KEY_PERMISSION_BUTTON_STATE, true)
        }
    }

    private companion object {
        const val KEY_PERMISSION_BUTTON_STATE = "key_permission_button_state"
    }
}

// The prompt is shown only while the permission is missing and the prompt was never dismissed.
private fun showPromptMapper(cmState: ContactsManager.State, kvsState: Boolean?): Boolean =
    cmState == ContactsManager.State.NoPermission && kvsState == null
