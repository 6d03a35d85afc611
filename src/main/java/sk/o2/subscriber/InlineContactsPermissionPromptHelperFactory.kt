package sk.o2.subscriber

import dev.zacsweers.metro.Inject
import sk.o2.contacts.ContactsManager
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.keyvaluestore.KeyValueStore

/**
 * Holds the injected parts of [InlineContactsPermissionPromptHelper]; the controller adds its own
 * permission requester when it builds the helper.
 */
@Inject
class InlineContactsPermissionPromptHelperFactory(
    val keyValueStore: KeyValueStore,
    val contactsManager: ContactsManager,
    val dispatcherProvider: DispatcherProviderImpl,
)
