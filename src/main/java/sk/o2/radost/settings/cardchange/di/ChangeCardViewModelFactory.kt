/*
 * Bundles the dispatcher, the registered-card syncer and repository, and the in-app notifications
 * store, so a caller gets them from the graph as one injected object.
 */
package sk.o2.radost.settings.cardchange.di

import dev.zacsweers.metro.Inject
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.radost.user.InAppNotificationsStore
import sk.o2.registeredcard.RegisteredCardRepository
import sk.o2.registeredcard.RegisteredCardSyncer

@Inject
class ChangeCardViewModelFactory(
    val dispatcherProvider: DispatcherProviderImpl,
    val registeredCardSyncer: RegisteredCardSyncer,
    val registeredCardRepository: RegisteredCardRepository,
    val inAppNotificationsStore: InAppNotificationsStore,
)
