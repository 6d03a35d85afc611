/*
 * Builds the dashboard state for the selected subscriber. setup combines the subscriber, the
 * services, the last payment, the discount, the subscriber list, the tariffs and the in-app
 * notices, and rebuilds the whole Dashboard whenever any of them emits. buildDashboard turns these
 * inputs into a header, a body variant, an ordered list of notices and the zone-2 roaming service.
 * The helpers derive the tiles and the overflow state from them. Clicks mostly go to
 * DashboardController. Pull to refresh, the scroll-to-top event and the hidden notice ids are
 * local state changes made through reduce.
 */
package sk.o2.radost.user.dashboard

import kotlin.time.Clock
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import sk.o2.base.ext.resultOf
import sk.o2.base.viewmodel.BaseViewModel
import sk.o2.compose.stateevents.StateEvent
import sk.o2.contacts.ContactsManager
import sk.o2.customer.CustomerRepository
import sk.o2.dashboard.manualsync.DashboardManualSyncer
import sk.o2.dispatcherprovider.DispatcherProvider
import sk.o2.inappreview.ui.InAppReviewDisplayer
import sk.o2.mutation.MutationState
import sk.o2.permissions.Permission
import sk.o2.permissions.PermissionResolver
import sk.o2.radost.tariff.RadostTariff
import sk.o2.radost.tariff.TariffRepositoryImpl
import sk.o2.radost.user.InAppNotification
import sk.o2.radost.user.InAppNotificationsStore
import sk.o2.radost.user.discount.Discount
import sk.o2.radost.user.discount.DiscountRepository
import sk.o2.radost.user.payment.Debt
import sk.o2.radost.user.payment.PaymentTransactionsRepository
import sk.o2.radost.user.subscriber.AnnualPayment
import sk.o2.radost.user.subscriber.LoadedSubscriber
import sk.o2.radost.user.subscriber.PaymentPeriod
import sk.o2.radost.user.subscriber.TrialTariff
import sk.o2.radost.user.subscriber.SubscriberRepository
import sk.o2.services.AllowedAction
import sk.o2.services.Service
import sk.o2.services.ServiceRepository
import sk.o2.services.ServiceStatus
import sk.o2.services.ServiceType
import sk.o2.services.ServicesManager
import sk.o2.services.ServiceUsage
import sk.o2.subscriber.SubscriberOverflowState
import sk.o2.subscriber.SubscriberPermission

/**
 * The dashboard of the selected subscriber: header, usage tiles and notices built from the
 * subscriber, its services, its debt and its discount; the start-up popups; pull to refresh.
 */
class DashboardViewModel(
    initialState: State,
    dispatcherProvider: DispatcherProvider,
    private val permissionResolver: PermissionResolver,
    private val customerRepository: CustomerRepository,
    private val subscriberRepository: SubscriberRepository,
    private val servicesRepository: ServiceRepository,
    private val servicesManager: ServicesManager,
    private val paymentTransactionsRepository: PaymentTransactionsRepository,
    private val contactsManager: ContactsManager,
    private val inAppNotificationsStore: InAppNotificationsStore,
    val dashboardController: DashboardController,
    private val inAppReviewDisplayer: InAppReviewDisplayer,
    private val tariffRepository: TariffRepositoryImpl,
    private val discountRepository: DiscountRepository,
    private val initialPopupResolver: InitialPopupResolver,
    private val dashboardManualSyncer: DashboardManualSyncer,
    private val clock: Clock,
) : BaseViewModel<DashboardViewModel.State>(initialState, dispatcherProvider) {

    /**
     * dashboard is null until the first build. cancelledNotificationIds lives only in this state,
     * so hidden notices come back with a new view model.
     */
    data class State(
        val dashboard: Dashboard?,
        val showOptinPrompt: Boolean,
        val dashboardScrolledToTopEffect: StateEvent,
        val isLoading: Boolean = false,
        val cancelledNotificationIds: Set<Long> = emptySet(),
    )

    override fun setup() {
        scope.launch {
            // The first five sources produce a builder function. That function is then applied to
            // the latest tariffs and in-app notices. combine emits only after every source has
            // emitted once, so nothing is built until all seven flows have a value. Null
            // subscribers are filtered out first.
            combine(
                subscriberRepository.subscriber.filterNotNull(),
                servicesRepository.observeServices(),
                paymentTransactionsRepository.observeLastTransaction(),
                discountRepository.observeDiscount(),
                subscriberRepository.subscribers(),
            ) { subscriber, services, debt, discount, subscribers ->
                { tariffs: List<RadostTariff>, inAppNotifications: List<InAppNotification> ->
                    val tariff = tariffs.firstOrNull { it.tariffId == subscriber.tariff.id }
                    // The matched tariff is null when the subscriber's tariff id is not among the
                    // loaded tariffs. In that case the header colour is null and the suspended
                    // body has no tariff.
                    buildDashboard(subscriber, services, debt, discount, overflowState(subscriber, subscribers.size), tariff, tariffs, inAppNotifications)
                }
            }.combine(combine(tariffRepository.tariffs, inAppNotificationsStore.notifications, ::Pair)) { build, (tariffs, infos) -> build(tariffs, infos) }
                .collect { dashboard -> reduce { it.copy(dashboard = dashboard) } }
        }
        scope.launch {
            // Each non-null popup is shown once. It is then cleared to null, which filterNotNull
            // skips, so the same value is not shown again.
            initialPopupResolver.popupState.filterNotNull().collect { popup ->
                dashboardController.showInitialPopup(popup)
                initialPopupResolver.popupState.value = null
            }
        }
        scope.launch { inAppReviewDisplayer.observeAndDisplay() }
    }

    fun selectSubscriberClicked() = dashboardController.listenForSubscriberSelectionResult()

    /** Hides an info notice for the rest of this dashboard's life. */
    fun cancelNotificationClicked(id: Long) {
        // Adding an id that is already in the set leaves the set unchanged.
        reduce { it.copy(cancelledNotificationIds = it.cancelledNotificationIds + id) }
    }

    fun debtNotificationClicked() = dashboardController.listenForPaymentResult()

    fun suspendedBodyClicked() = dashboardController.listenForPaymentResult()

    fun tariffSelectionClicked() = dashboardController.goToTariffSelection()

    /** The zone-2 page's renewal button: the confirmation first, then [resetZone2RoamingClicked]. */
    fun confirmResetZone2RoamingClicked() {
        // If there is no dashboard yet, or no active zone-2 data service, nothing happens.
        val service = state.value.dashboard?.zone2RoamingDataService ?: return
        dashboardController.goToConfirmResetRoaming(service.name)
    }

    fun overUsageClicked() = dashboardController.goToOverUsageDetails()

    fun pullToRefresh() {
        // isLoading is set before the coroutine starts, so the indicator shows at once. It is
        // reset after the sync whether the sync succeeded or failed, because resultOf catches the
        // failure.
        reduce { it.copy(isLoading = true) }
        scope.launch {
            // A failed sync (no network, or a session the server ended, which logs the user out)
            // leaves the dashboard as it was.
            resultOf { dashboardManualSyncer.sync() }
            reduce { it.copy(isLoading = false) }
        }
    }

    fun scrollToTopConsumed() {
        reduce { it.copy(dashboardScrolledToTopEffect = StateEvent.Consumed) }
    }

    /** Renews the zone-2 roaming data package (the tile's reset button, after the confirmation). */
    fun resetZone2RoamingClicked() {
        val service = state.value.dashboard?.zone2RoamingDataService ?: return
        // The renewal uses the id of the zone-2 service stored in the current dashboard, not one
        // looked up again.
        servicesManager.resetOrRefreshService(service.id)
    }

    private fun buildDashboard(
        subscriber: LoadedSubscriber,
        services: List<Service>,
        debt: Debt?,
        discount: Discount?,
        overflowState: SubscriberOverflowState,
        radostTariff: RadostTariff?,
        tariffs: List<RadostTariff>,
        inAppNotifications: List<InAppNotification>,
    ): Dashboard {
        // One "now" is used for every remaining-days value in a single build, so the header and
        // the trial notice always agree.
        val now = clock.now().toEpochMilliseconds()
        val tariff = subscriber.tariff
        val validTo = tariff.validToTimestamp
        val header = Dashboard.Header(
            name = subscriber.name,
            tariffType = tariff,
            subtitle = when {
                // A suspension takes priority over the validity date in the subtitle. With no
                // suspension and no validTo, the subtitle is None.
                debt?.suspended == true -> Dashboard.Subtitle.Suspended
                validTo == null -> Dashboard.Subtitle.None
                else -> Dashboard.Subtitle.Regular(
                    remainingDays = ((validTo - now).coerceAtLeast(0) / DAY_MILLIS),
                    validToTimestamp = validTo,
                    remainingPrepaidCycles = null,
                )
            },
            contactName = contactsManager.contactName(subscriber.msisdn) ?: "",
            overflowState = overflowState,
            color = radostTariff?.color,
        )
        // Only active services feed the tiles and the zone-2 lookup. sorted() orders them by the
        // Service's own natural order.
        val activeServices = services.filter { it.status is ServiceStatus.Active }.sorted()
        // The body is chosen in this order. A suspended debt gives Suspended. No active services
        // while at least one service is mid-mutation gives Processing. Anything else gives
        // Regular. For example, zero active services and none mutating still gives Regular, with
        // empty data tiles.
        val body = when {
            debt?.suspended == true -> Dashboard.Body.Suspended(debtAmount = debt.amount, tariff = radostTariff)
            activeServices.isEmpty() && services.any { it.mutationState != MutationState.None } -> Dashboard.Body.Processing
            else -> Dashboard.Body.Regular(
                tariffType = tariff,
                dataUsageTiles = activeServices.flatMap(::dataUsageTiles),
                callAndSmsUsageTile = callAndSmsTile(activeServices),
                overUsageTile = overUsageTile(debt),
            )
        }
        // Notices are added in a fixed order: debt, discount, termination, trial, yearly
        // subscription, tariff change, then in-app infos.
        val notifications = ArrayList<Dashboard.Notification>()
        // A debt notice needs a positive amount and no suspension. A suspended debt is shown by
        // the body instead.
        if (debt != null && debt.amount > 0 && !debt.suspended) notifications += Dashboard.Notification.Debt(debt.amount)
        discount?.data?.let { notifications += Dashboard.Notification.Discount(it.discountPercent, it.validityCycles) }
        subscriber.terminationTimestamp?.let { notifications += Dashboard.Notification.Termination(it) }
        if (tariff is TrialTariff && validTo != null) {
            // The trial ends: the tariff it turns into, at its yearly price when a yearly period follows.
            val afterTrial = tariffs.firstOrNull { it.tariffId == tariff.afterTrialTariffId }
            // The next period counts as yearly when a payment period id is set for after the
            // trial. If the after-trial tariff is not in the loaded list, no trial notice is added
            // at all.
            val annual = tariff.afterTrialPaymentPeriodId != null
            // For a yearly follow-up without an annual payment entry, the monthly price is shown
            // instead.
            if (afterTrial != null) notifications += Dashboard.Notification.Trial(
                remainingDays = ((validTo - now).coerceAtLeast(0) / DAY_MILLIS),
                afterTrialTariffName = afterTrial.title,
                afterTrialTariffPrice = if (annual) afterTrial.annualPayment?.price ?: afterTrial.price else afterTrial.price,
                isPlannedAnnualPeriodAfterTrial = annual,
            )
        }
        (tariff.paymentPeriod as? PaymentPeriod.Annually)?.annualPayment?.let { annualPayment ->
            when {
                // The yearly subscription is ordered but not paid yet: it starts when this period ends.
                annualPayment.paymentState == AnnualPayment.State.PENDING -> validTo?.let {
                    // If validTo is null, the pending yearly subscription adds no notice.
                    notifications += Dashboard.Notification.PlannedYearlySubscription(tariff.name, it)
                }
                // No prepaid period is left: the customer chooses how to go on.
                annualPayment.remainingPrePaidCycles == 0 -> notifications += Dashboard.Notification.YearlySubscriptionExpiration
            }
        }
        // A tariff change was sent, but the line still has the old tariff.
        if (subscriber.tariffChangeMutationState is MutationState.Sent) notifications += Dashboard.Notification.TariffInconsistentAfterChange
        inAppNotifications.forEach { notifications += Dashboard.Notification.Info(it.id, it.title, it.subtitle) }
        // The first active RoamingZ2 service, if any, becomes the target of the renewal actions.
        val zone2 = activeServices.firstOrNull { it.type == ServiceType.Data.RoamingZ2 }
        return Dashboard(
            header = header,
            footer = Dashboard.Footer(subscriber.generatedTimestamp),
            notifications = notifications,
            body = body,
            zone2RoamingDataService = zone2?.let { RoamingService(it.id, it.name) },
        )
    }

    /** The subscriber switch shows when the customer has more than one line; switching needs write access. */
    private fun overflowState(subscriber: LoadedSubscriber, subscriberCount: Int): SubscriberOverflowState =
        if (subscriberCount > 1) {
            // With 2 or more lines the switch is shown. It is GRANTED only when the selected
            // subscriber holds WRITE permission. With 1 line or none, it is hidden.
            SubscriberOverflowState.ShowOverflow(
                if (SubscriberPermission.WRITE in subscriber.permissions) Permission.GRANTED else Permission.DENIED,
            )
        } else {
            SubscriberOverflowState.Hidden
        }

    /** The pages of a data service: an unlimited one has its notice (renewals, EU data) and its utilization. */
    private fun dataUsageTiles(service: Service): List<Dashboard.DataUsageTile> {
        // A service without usage data produces no pages.
        val usage = service.usage ?: return emptyList()
        return when (service.type) {
            // A limited data service gives a single tile. An unlimited one gives two: its notice
            // and its utilization. Zone-2 roaming gives one tile that is processing while a
            // mutation is pending and shows renewal only when RESET is allowed. Any other type
            // gives none.
            ServiceType.Data.PrepOrPost -> listOf(Dashboard.DataUsageTile.Limited(
                remainingBytes = usage.remainingFu,
                totalBytes = usage.totalFu,
                resets = resets(usage),
                euUsage = euUsage(usage),
            ))
            ServiceType.Data.Unlimited -> listOf(
                Dashboard.DataUsageTile.UnlimitedNotice(resets = resets(usage), euUsage = euUsage(usage)),
                Dashboard.DataUsageTile.UnlimitedUtilization(usage.utilizedFu),
            )
            ServiceType.Data.RoamingZ2 -> listOf(Dashboard.DataUsageTile.Zone2Roaming(
                remainingBytes = usage.remainingFu,
                totalBytes = usage.totalFu,
                processing = service.mutationState != MutationState.None,
                showRenewalButton = AllowedAction.RESET in service.allowedActions,
                resetTimestamp = usage.validToTimestamp,
            ))
            else -> emptyList()
        }
    }

    /**
     * Any reset count of 1 or more becomes WasReset with that count. A count of 0 or less becomes
     * None.
     */
    private fun resets(usage: ServiceUsage): Dashboard.Resets =
        if (usage.resetCount > 0) Dashboard.Resets.WasReset(usage.resetCount) else Dashboard.Resets.None

    /**
     * With no EU allowance (total 0 or less) the result is None. For example, total 5 with
     * remaining 2 is WithinLimit(2), and total 5 with remaining 0 is OverLimit.
     */
    private fun euUsage(usage: ServiceUsage): Dashboard.EuUsage = when {
        usage.totalEuFu <= 0 -> Dashboard.EuUsage.None
        usage.remainingEuFu > 0 -> Dashboard.EuUsage.WithinLimit(usage.remainingEuFu)
        else -> Dashboard.EuUsage.OverLimit
    }

    private fun callAndSmsTile(services: List<Service>): Dashboard.CallAndSmsUsageTile {
        // If no voice/SMS service is active, the tile is LimitedMissing. If the service is active
        // but has no usage, it counts as Unlimited.
        val service = services.firstOrNull { it.type == ServiceType.XmsVoice }
            ?: return Dashboard.CallAndSmsUsageTile.LimitedMissing
        val usage = service.usage ?: return Dashboard.CallAndSmsUsageTile.Unlimited
        return Dashboard.CallAndSmsUsageTile.Limited(remainingUnits = usage.remainingFu, totalUnits = usage.totalFu)
    }

    private fun overUsageTile(debt: Debt?): Dashboard.OverUsageTile {
        // Without a debt record, the amount is 0.0 and the tile is None. Each level maps to
        // exactly one tile variant, with the amount passed through.
        val amount = debt?.otherAmount ?: 0.0
        return when (debt?.otherAmountLevel) {
            null, Debt.OtherAmountLevel.WITHOUT_DEBT -> Dashboard.OverUsageTile.None(amount)
            Debt.OtherAmountLevel.WITH_DEBT -> Dashboard.OverUsageTile.Warning(amount)
            Debt.OtherAmountLevel.WITH_DEBT_AND_BLOCKED -> Dashboard.OverUsageTile.Problem(amount)
        }
    }

    private companion object {
        /**
         * One day is 86,400,000 ms. Remaining days are found by integer division, so 2.5 days left
         * shows as 2, and a past date is clamped to 0 first.
         */
        const val DAY_MILLIS = 24 * 60 * 60 * 1000L
    }
}
