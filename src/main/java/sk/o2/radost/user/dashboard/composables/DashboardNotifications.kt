package sk.o2.radost.user.dashboard.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.dashboard.DebtNotificationCardContent
import app.dashboard.DiscountCardContent
import app.dashboard.TerminationCardLambda
import app.dashboard.TrialCardContent
import app.dashboard.YearlySubscriptionCardContent
import sk.o2.compose.composables.withTag
import sk.o2.radost.base.composables.Card
import sk.o2.radost.base.composables.DashboardNotificationLambda
import sk.o2.radost.base.theme.getDarkBlueColor
import sk.o2.radost.base.theme.getRedColor
import sk.o2.radost.base.theme.getYellowColor
import sk.o2.radost.base.theme.purple
import sk.o2.radost.onboarding.facereco.documentcapture.DashboardYearlyExpirationCardContent
import sk.o2.radost.user.dashboard.Dashboard

@Composable
fun DashboardNotification(
    notification: Dashboard.Notification,
    onCancelNotificationClick: ((Dashboard.Notification) -> Unit),
    onTariffSelectionClick: () -> Unit,
    onDebtNotificationClick: () -> Unit,
) {
    // Each Notification subtype maps to exactly one card. Only Info reports back through
    // onCancelNotificationClick, and only Trial and YearlySubscriptionExpiration use
    // onTariffSelectionClick.
    when (notification) {
        is Dashboard.Notification.Debt -> {
            DebtNotificationCard(
                debtAmount = notification.a,
                onClick = onDebtNotificationClick
            )
        }

        is Dashboard.Notification.Discount -> {
            DiscountNotificationCard(
                discount = notification.a,
                count = notification.b
            )
        }

        is Dashboard.Notification.Info -> {
            InfoNotificationCard(
                title = notification.b,
                subtitle = notification.c,
                onClick = { onCancelNotificationClick(notification) },
            )
        }

        is Dashboard.Notification.PlannedYearlySubscription -> {
            // Positional arguments: `a` is the date string and `b` the Long value, in that order.
            PlannedYearlySubscriptionCard(notification.a, notification.b)
        }

        // Matched by equality rather than `is` because it is a single object with no fields to
        // read.
        Dashboard.Notification.TariffInconsistentAfterChange -> {
            TariffInconsistentNotificationCard()
        }

        is Dashboard.Notification.Termination -> {
            TerminationNotificationCard(
                terminationMillis = notification.a,
            )
        }

        is Dashboard.Notification.Trial -> {
            TrialNotificationCard(
                endMillis = notification.a,
                planName = notification.b,
                price = notification.c,
                isAnnual = notification.d,
                onButtonClick = onTariffSelectionClick,
            )
        }

        // Shares onTariffSelectionClick with the Trial card, so both lead to the same action.
        Dashboard.Notification.YearlySubscriptionExpiration -> YearlySubscriptionExpirationCard(
            onButtonClick = onTariffSelectionClick,
        )
    }
}

@Composable
fun DashboardNotifications(
    modifier: Modifier,
    notifications: List<Dashboard.Notification>,
    onCancelNotificationClick: ((Dashboard.Notification) -> Unit),
    onTariffSelectionClick: () -> Unit,
    onDebtNotificationClick: () -> Unit,
) {
    val descriptor = "dashboardNotificationsColumn"
    Column(
        modifier = modifier.withTag(descriptor),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Cards appear in list order. An empty list gives an empty column, and spacedBy puts the
        // 8dp gap only between cards, never before the first or after the last.
        notifications.forEach { notification ->
            DashboardNotification(
                notification = notification,
                onCancelNotificationClick = onCancelNotificationClick,
                onTariffSelectionClick = onTariffSelectionClick,
                onDebtNotificationClick = onDebtNotificationClick,
            )
        }
    }
}

@Composable
fun DebtNotificationCard(
    debtAmount: Double,
    onClick: () -> Unit,
) {
    // Red marks debt. Discount and Info use dark blue, and the planned-yearly, termination, trial
    // and expiration cards use yellow.
    Card(
        backgroundColor = MaterialTheme.colors.getRedColor(),
        content = { DebtNotificationCardContent(debtAmount = debtAmount, onClick = onClick) },
    )
}

@Composable
fun DiscountNotificationCard(
    discount: Int,
    count: Int,
) {
    Card(
        backgroundColor = MaterialTheme.colors.getDarkBlueColor(),
        content = {
            DiscountCardContent(
                discount = discount,
                count = count
            )
        },
    )
}

@Composable
fun InfoNotificationCard(
    title: String,
    subtitle: String,
    onClick: () -> Unit,
) {
    Card(
        backgroundColor = MaterialTheme.colors.getDarkBlueColor(),
        content = {
            DashboardNotificationLambda(
                title = title,
                subtitle = subtitle,
                onClick = onClick,
            )
        },
    )
}

@Composable
fun PlannedYearlySubscriptionCard(
    date: String,
    value: Long,
) {
    Card(
        backgroundColor = MaterialTheme.colors.getYellowColor(),
        content = {
            YearlySubscriptionCardContent(
                date = date,
                value = value,
            )
        },
    )
}

@Composable
fun TariffInconsistentNotificationCard() {
    Card(
        backgroundColor = purple,
        content = { TariffInconsistentCardContent() },
    )
}

@Composable
fun TerminationNotificationCard(
    terminationMillis: Long,
) {
    Card(
        backgroundColor = MaterialTheme.colors.getYellowColor(),
        content = {
            TerminationCardLambda(terminationMillis = terminationMillis)
        },
    )
}

@Composable
fun TrialNotificationCard(
    endMillis: Long,
    planName: String,
    price: Double,
    isAnnual: Boolean,
    onButtonClick: () -> Unit,
) {
    Card(
        backgroundColor = MaterialTheme.colors.getYellowColor(),
        content = {
            TrialCardContent(
                endMillis = endMillis,
                planName = planName,
                price = price,
                isAnnual = isAnnual,
                onButtonClick = onButtonClick,
            )
        },
    )
}

@Composable
fun YearlySubscriptionExpirationCard(
    onButtonClick: () -> Unit,
) {
    Card(
        backgroundColor = MaterialTheme.colors.getYellowColor(),
        content = {
            DashboardYearlyExpirationCardContent(
                onButtonClick = onButtonClick,
            )
        },
    )
}
