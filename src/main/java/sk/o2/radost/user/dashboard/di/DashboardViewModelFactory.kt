/*
 * Metro-injected holder that gathers the dashboard's repositories, managers, resolvers and clock,
 * so a caller fetches it once from the graph and reads its public properties. It only stores what
 * Metro passes to its constructor, and every field is an immutable val. Five of them are concrete
 * Impl classes rather than interfaces, so the graph must be able to provide those exact types.
 */
package sk.o2.radost.user.dashboard.di

import dev.zacsweers.metro.Inject
import kotlin.time.Clock
import sk.o2.contacts.ContactsManager
import sk.o2.customer.CustomerRepository
import sk.o2.dashboard.manualsync.DashboardManualSyncerImpl
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.inappreview.ui.InAppReviewDisplayerFactoryImpl
import sk.o2.permissions.PermissionResolverImpl
import sk.o2.radost.tariff.TariffRepositoryImpl
import sk.o2.radost.user.InAppNotificationsStore
import sk.o2.radost.user.dashboard.InitialPopupResolver
import sk.o2.radost.user.discount.DiscountRepository
import sk.o2.radost.user.payment.PaymentTransactionsRepository
import sk.o2.radost.user.subscriber.SubscriberRepository
import sk.o2.services.ServiceRepository
import sk.o2.services.ServicesManager

/**
 * This class has no methods or logic. Adding a dependency means adding a constructor val here,
 * which Metro must then be able to resolve from the graph.
 */
@Inject
class DashboardViewModelFactory(
    val dispatcherProvider: DispatcherProviderImpl,
    val permissionResolver: PermissionResolverImpl,
    val customerRepository: CustomerRepository,
    val subscriberRepository: SubscriberRepository,
    val servicesRepository: ServiceRepository,
    val servicesManager: ServicesManager,
    val paymentTransactionsRepository: PaymentTransactionsRepository,
    val contactsManager: ContactsManager,
    val inAppNotificationsStore: InAppNotificationsStore,
    val tariffRepository: TariffRepositoryImpl,
    val discountRepository: DiscountRepository,
    val inAppReviewDisplayerFactory: InAppReviewDisplayerFactoryImpl,
    val initialPopupResolver: InitialPopupResolver,
    val dashboardManualSyncer: DashboardManualSyncerImpl,
    val clock: Clock,
)
