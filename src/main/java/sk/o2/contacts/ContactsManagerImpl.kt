/*
 * Derives the contacts state from the granted system permissions. Work happens only when
 * READ_CONTACTS flips between granted and not granted, and a grant reads the whole contact map
 * through ContactHelper. The result is held in a StateFlow started eagerly on an io scope, which
 * is NoPermission until the first value arrives.
 */
package sk.o2.contacts

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import sk.o2.dispatcherprovider.DispatcherProvider
import sk.o2.systempermissions.SystemPermission
import sk.o2.systempermissions.SystemPermissionStore

/** Reads the contacts again each time READ_CONTACTS is granted (or granted again). */
@SingleIn(AppScope::class)
@ContributesBinding(AppScope::class)
@Inject
class ContactsManagerImpl(
    dispatcherProvider: DispatcherProvider,
    permissionStore: SystemPermissionStore,
    private val contactHelper: ContactHelper,
) : ContactsManager {

    /**
     * distinctUntilChanged stops changes to other permissions from rereading the contacts. A
     * revoke followed by a new grant reads them again.
     */
    override val state: StateFlow<ContactsManager.State> = permissionStore.granted
        .map { SystemPermission.READ_CONTACTS in it }
        .distinctUntilChanged()
        .map { granted -> if (granted) ContactsManager.State.Loaded(contactHelper.getContacts()) else ContactsManager.State.NoPermission }
        .stateIn(CoroutineScope(SupervisorJob() + dispatcherProvider.io), SharingStarted.Eagerly, ContactsManager.State.NoPermission)
}
