/*
 * Renders the dashboard's notifications as a vertical stack of coloured cards, one card for each
 * Dashboard.Notification. DashboardNotifications walks the list in order and hands each item to
 * DashboardNotification. That function's `when` picks a card composable by notification subtype
 * and routes one of three caller callbacks into it. Each card wraps its content in the shared Card
 * with a background colour: red for debt, dark blue for discount and info, purple for the tariff
 * mismatch, yellow for the rest. Card content comes either from app.dashboard builders, whose
 * result is invoked at once with `()`, or from the private composables at the end; no state is
 * kept here, and user actions leave only through the callbacks.
 */
package sk.o2.radost.user.dashboard.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.ui.text.font.FontWeight
import sk.o2.compose.composables.htmltext.HtmlText
import sk.o2.radost.R
import sk.o2.radost.base.composables.PrimaryPositiveButton
import sk.o2.radost.base.theme.cardPadding
import sk.o2.text.Texts
import app.dashboard.DebtNotificationCardContent
import app.dashboard.DiscountCardContent
import app.dashboard.TerminationCardLambda
import app.dashboard.TrialCardContent
import app.dashboard.YearlySubscriptionCardContent
import sk.o2.compose.composables.withTag
import sk.o2.radost.base.composables.Card
import sk.o2.radost.base.theme.darkBlueColor
import sk.o2.radost.base.theme.redColor
import sk.o2.radost.base.theme.yellowColor
import sk.o2.radost.base.theme.purple
import sk.o2.radost.user.dashboard.Dashboard

@Composable
fun DashboardNotification(
    notification: Dashboard.Notification,
    onCancelNotificationClick: ((Dashboard.Notification) -> Unit),
    onTariffSelectionClick: () -> Unit,
    onDebtNotificationClick: () -> Unit,
) {
    // TariffInconsistentAfterChange and YearlySubscriptionExpiration are matched by equality
    // rather than with `is`, so they name single values. The other branches use `is`, so smart
    // casts give access to each subtype's fields.
    when (notification) {
        is Dashboard.Notification.Debt -> {
            DebtNotificationCard(
                debtAmount = notification.debtAmount,
                onClick = onDebtNotificationClick
            )
        }

        is Dashboard.Notification.Discount -> {
            DiscountNotificationCard(
                discount = notification.discountPercent,
                count = notification.validityCycles
            )
        }

        is Dashboard.Notification.Info -> {
            // Info is the only branch that uses onCancelNotificationClick, and it passes the
            // notification itself back so the caller knows which one was tapped.
            InfoNotificationCard(
                title = notification.title,
                subtitle = notification.subtitle,
                onClick = { onCancelNotificationClick(notification) },
            )
        }

        is Dashboard.Notification.PlannedYearlySubscription -> {
            // Positional arguments: the tariff's name, then its validity end.
            PlannedYearlySubscriptionCard(notification.tariffName, notification.validToTimestamp)
        }

        Dashboard.Notification.TariffInconsistentAfterChange -> {
            TariffInconsistentNotificationCard()
        }

        is Dashboard.Notification.Termination -> {
            TerminationNotificationCard(
                terminationMillis = notification.terminationTimestamp,
            )
        }

        is Dashboard.Notification.Trial -> {
            // onTariffSelectionClick is shared with the YearlySubscriptionExpiration branch, so
            // both cards' buttons trigger the same action.
            TrialNotificationCard(
                daysToEnd = notification.remainingDays,
                planName = notification.afterTrialTariffName,
                price = notification.afterTrialTariffPrice,
                isAnnual = notification.isPlannedAnnualPeriodAfterTrial,
                onButtonClick = onTariffSelectionClick,
            )
        }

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
    // Cards sit 8.dp apart. An empty list still emits the tagged Column, just with no children.
    Column(
        modifier = modifier.withTag("dashboardNotificationsColumn"),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // List order is display order, and every card gets the same three handlers unchanged.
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

/**
 * DebtNotificationCardContent(...) returns something callable, and the trailing `()` invokes it
 * inside the Card's content lambda. The debt amount goes through as the Double it arrives as.
 */
@Composable
fun DebtNotificationCard(
    debtAmount: Double,
    onClick: () -> Unit,
) {
    Card(
        backgroundColor = MaterialTheme.colors.redColor,
        content = { DebtNotificationCardContent(onButtonClick = onClick, debt = debtAmount)() },
    )
}

/**
 * The percent and cycle count are renamed to amount and totalDiscounts on the way into
 * DiscountCardContent. mode is fixed at 0 for this card.
 */
@Composable
fun DiscountNotificationCard(
    discount: Int,
    count: Int,
) {
    Card(
        backgroundColor = MaterialTheme.colors.darkBlueColor,
        content = {
            DiscountCardContent(
                mode = 0,
                amount = discount,
                totalDiscounts = count,
            )()
        },
    )
}

/**
 * Unlike the other cards, this content is drawn locally by InfoNotificationContent, and the tap
 * handler covers the whole content column.
 */
@Composable
fun InfoNotificationCard(
    title: String,
    subtitle: String,
    onClick: () -> Unit,
) {
    Card(
        backgroundColor = MaterialTheme.colors.darkBlueColor,
        content = {
            InfoNotificationContent(
                title = title,
                subtitle = subtitle,
                onClick = onClick,
            )
        },
    )
}

/**
 * validToTimestamp is forwarded unchanged as subscriptionDate; any date formatting happens inside
 * YearlySubscriptionCardContent.
 */
@Composable
fun PlannedYearlySubscriptionCard(
    tariffName: String,
    validToTimestamp: Long,
) {
    Card(
        backgroundColor = MaterialTheme.colors.yellowColor,
        content = {
            YearlySubscriptionCardContent(
                mode = 0,
                price = tariffName,
                subscriptionDate = validToTimestamp,
            )()
        },
    )
}

/**
 * purple is referenced directly instead of through MaterialTheme.colors like the other cards'
 * colours, so this card takes no colour from the theme.
 */
@Composable
fun TariffInconsistentNotificationCard() {
    Card(
        backgroundColor = purple,
        content = { TariffInconsistentCardContent() },
    )
}

/**
 * The termination time stays in epoch milliseconds here; TerminationCardLambda receives it as is.
 */
@Composable
fun TerminationNotificationCard(
    terminationMillis: Long,
) {
    Card(
        backgroundColor = MaterialTheme.colors.yellowColor,
        content = {
            TerminationCardLambda(terminationMillis = terminationMillis)()
        },
    )
}

/**
 * All five values, including the button handler, pass straight into TrialCardContent, whose result
 * is invoked like the other app.dashboard builders.
 */
@Composable
fun TrialNotificationCard(
    daysToEnd: Long,
    planName: String,
    price: Double,
    isAnnual: Boolean,
    onButtonClick: () -> Unit,
) {
    Card(
        backgroundColor = MaterialTheme.colors.yellowColor,
        content = {
            TrialCardContent(
                daysToEnd = daysToEnd,
                planName = planName,
                price = price,
                isAnnual = isAnnual,
                onButtonClick = onButtonClick,
            )()
        },
    )
}

@Composable
fun YearlySubscriptionExpirationCard(
    onButtonClick: () -> Unit,
) {
    Card(
        backgroundColor = MaterialTheme.colors.yellowColor,
        content = {
            DashboardYearlyExpirationCardContent(
                onButtonClick = onButtonClick,
            )
        },
    )
}

/** An info notice: its title and text; a tap dismisses it. */
@Composable
private fun InfoNotificationContent(title: String, subtitle: String, onClick: () -> Unit) {
    // clickable comes before padding in the chain, so the tap area includes the padding. Putting
    // padding first would leave a dead margin around the tappable region.
    Column(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(cardPadding).withTag("dashboardNotificationsInfoCardColumn"),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        Text(text = title, style = MaterialTheme.typography.body2.copy(fontWeight = FontWeight.Bold), color = MaterialTheme.colors.onPrimary)
        // The subtitle goes through HtmlText so markup in it is rendered, while the title is plain
        // bold text. Both use onPrimary to stand out on the dark blue background.
        HtmlText(text = subtitle, color = MaterialTheme.colors.onPrimary, style = MaterialTheme.typography.body2)
    }
}

/** The tariff shown is not the one the last tariff change asked for. */
@Composable
private fun TariffInconsistentCardContent() {
    // The title and message come from string resources through Texts.getText. No colour is given,
    // so the texts use the default content colour on the purple card.
    Column(modifier = Modifier.padding(cardPadding).withTag("dashboardNotificationsTariffInconsistentCardColumn")) {
        Text(text = Texts.getText(R.string.dashboard_tariff_inconsistent_title), style = MaterialTheme.typography.body2.copy(fontWeight = FontWeight.Bold))
        Text(text = Texts.getText(R.string.dashboard_tariff_inconsistent_message), style = MaterialTheme.typography.body2)
    }
}

/** The yearly subscription runs out: a button leads to choosing the next tariff. */
@Composable
private fun DashboardYearlyExpirationCardContent(onButtonClick: () -> Unit) {
    Column(
        modifier = Modifier.padding(cardPadding).withTag("dashboardNotificationsYearlyExpirationCardColumn"),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(text = Texts.getText(R.string.dashboard_yearly_expiration_title), style = MaterialTheme.typography.body2.copy(fontWeight = FontWeight.Bold))
        // The full-width button calls the same handler as the trial card's button, the one
        // DashboardNotification passes in as onTariffSelectionClick.
        PrimaryPositiveButton(modifier = Modifier.fillMaxWidth(), text = Texts.getText(R.string.dashboard_yearly_expiration_button), onClick = onButtonClick)
    }
}
