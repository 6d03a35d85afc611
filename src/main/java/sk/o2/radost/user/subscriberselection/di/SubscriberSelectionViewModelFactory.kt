/*
 * Bundles five injected dependencies as public values: dispatchers, contacts, the
 * contacts-permission prompt helper factory, subscribers and tariffs. Metro's @Inject lets the
 * graph construct it.
 */
package sk.o2.radost.user.subscriberselection.di

import dev.zacsweers.metro.Inject
import sk.o2.contacts.ContactsManager
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.radost.tariff.TariffRepositoryImpl
import sk.o2.radost.user.subscriber.SubscriberRepository
import sk.o2.subscriber.InlineContactsPermissionPromptHelperFactory

@Inject
class SubscriberSelectionViewModelFactory(
    val dispatcherProvider: DispatcherProviderImpl,
    val contactsManager: ContactsManager,
    val contactsPermissionPromptHelperFactory: InlineContactsPermissionPromptHelperFactory,
    val subscriberRepository: SubscriberRepository,
    val tariffRepository: TariffRepositoryImpl,
)
