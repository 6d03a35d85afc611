/*
 * Builds a BusinessMessagesRepositoryImpl on every get() call by pulling the subscriber id, DAO,
 * approval repository, dispatcher provider and notification displayer from five separate factories
 * and passing them to its constructor. The class keeps no cached repository, so each call yields a
 * new instance.
 */
package sk.o2.businessmessages.di

import dagger.internal.Factory
import dagger.internal.InstanceFactory
import javax.inject.Provider
import sk.o2.approvals.ApprovalRepository
import sk.o2.approvals.ApprovalRepositoryImpl_Factory
import sk.o2.base.DispatcherProvider
import sk.o2.businessmessages.BusinessMessagesDao
import sk.o2.businessmessages.BusinessMessagesDaoImpl_Factory
import sk.o2.businessmessages.BusinessMessagesRepository
import sk.o2.businessmessages.BusinessMessagesRepositoryImpl
import sk.o2.notifications.NotificationDisplayer
import sk.o2.notifications.di.NotificationsModule_NotificationDisplayerFactory
import sk.o2.subscriber.SubscriberId

/**
 * Each constructor dependency is exposed as a public JVM field, so Java callers can read the
 * factories directly.
 */
public class BusinessMessagesModule_BusinessMessagesRepositoryFactory(
    @JvmField public val subscriberId: InstanceFactory<SubscriberId>,
    @JvmField public val businessMessagesDao: BusinessMessagesDaoImpl_Factory,
    @JvmField public val approvalRepository: ApprovalRepositoryImpl_Factory,
    @JvmField public val dispatcherProvider: Provider<DispatcherProvider>,
    @JvmField public val notificationDisplayer: NotificationsModule_NotificationDisplayerFactory,
) : Factory<BusinessMessagesRepository> {

    /**
     * All five values are fetched before construction, so an exception from any factory stops
     * here; the argument order must match the repository constructor.
     */
    override fun get(): BusinessMessagesRepository {
        val id: SubscriberId = subscriberId.get()
        val dao: BusinessMessagesDao = businessMessagesDao.get()
        val repository: ApprovalRepository = approvalRepository.get()
        val provider: DispatcherProvider = dispatcherProvider.get()
        val displayer: NotificationDisplayer = notificationDisplayer.get()
        return BusinessMessagesRepositoryImpl(id, dao, repository, provider, displayer)
    }

    public companion object
}
