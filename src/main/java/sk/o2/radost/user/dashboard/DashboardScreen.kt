/*
 * Draws the dashboard from the view model's state. The screen collects the state and wires each
 * user action to a view model handler. The content shows a spinner until the first dashboard is
 * built. After that it shows a scrolling column with the toolbar, the header, the notices, the
 * body and the footer, all inside a pull-to-refresh box. The loading flag drives the refresh
 * indicator, and a one-shot state event scrolls the column back to the top.
 */
package sk.o2.radost.user.dashboard

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import java.text.DateFormat
import java.util.Date
import sk.o2.compose.stateevents.EventEffect
import sk.o2.radost.user.dashboard.composables.CallAndSmsCard
import sk.o2.radost.user.dashboard.composables.DashboardHeader
import sk.o2.radost.user.dashboard.composables.DashboardNotifications
import sk.o2.radost.user.dashboard.composables.DashboardToolbar
import sk.o2.radost.user.dashboard.composables.DataUsageTiles
import sk.o2.radost.user.dashboard.composables.SuspendedBody
import sk.o2.radost.user.dashboard.composables.TileByType

/**
 * This padding is shared by the notices, the body parts and the footer, so all of them line up on
 * the same horizontal margin.
 */
internal val ContentPadding = PaddingValues(horizontal = 16.dp, vertical = 12.dp)

private const val TOOLBAR_HEIGHT = 0f

@Composable
fun DashboardScreen(viewModel: DashboardViewModel) {
    val state = viewModel.state.collectAsState().value
    DashboardContent(
        state = state,
        onSelectSubscriberClick = viewModel::selectSubscriberClicked,
        onCancelNotificationClick = viewModel::cancelNotificationClicked,
        onDebtNotificationClick = viewModel::debtNotificationClicked,
        onTariffSelectionClick = viewModel::tariffSelectionClicked,
        onSuspendedBodyClick = viewModel::suspendedBodyClicked,
        onOverUsageClick = viewModel::overUsageClicked,
        onRenewZone2Click = viewModel::confirmResetZone2RoamingClicked,
        onPullToRefresh = viewModel::pullToRefresh,
        onScrollToTopConsumed = viewModel::scrollToTopConsumed,
    )
}

/** The header, the notices, the usage body and the footer, under pull to refresh. */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun DashboardContent(
    state: DashboardViewModel.State,
    onSelectSubscriberClick: () -> Unit,
    onCancelNotificationClick: (Long) -> Unit,
    onDebtNotificationClick: () -> Unit,
    onTariffSelectionClick: () -> Unit,
    onSuspendedBodyClick: () -> Unit,
    onOverUsageClick: () -> Unit,
    onRenewZone2Click: () -> Unit = {},
    onPullToRefresh: () -> Unit,
    onScrollToTopConsumed: () -> Unit,
) {
    // refreshing follows state.isLoading, which the view model sets to true when a pull starts and
    // back to false when the sync returns. The indicator therefore stays visible for the whole
    // sync.
    val pullRefreshState = rememberPullRefreshState(refreshing = state.isLoading, onRefresh = onPullToRefresh)
    val scrollState = rememberScrollState()
    // When the scroll-to-top event fires, the column animates to offset 0. onScrollToTopConsumed
    // then marks the event consumed, so the scroll does not happen again on the next
    // recomposition.
    EventEffect(state.dashboardScrolledToTopEffect, onScrollToTopConsumed) { scrollState.animateScrollTo(0) }
    Box(modifier = Modifier.fillMaxSize().pullRefresh(pullRefreshState)) {
        val dashboard = state.dashboard
        // The dashboard stays null until the view model has built its first one, and only the
        // centred spinner is shown until then.
        if (dashboard == null) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        } else {
            Column(
                modifier = Modifier.fillMaxSize().verticalScroll(scrollState),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                DashboardToolbar(
                    modifier = Modifier.fillMaxWidth(),
                    header = dashboard.header,
                    height = TOOLBAR_HEIGHT,
                    onSelectSubscriberClick = onSelectSubscriberClick,
                )
                DashboardHeader(header = dashboard.header)
                // Only Info notices can be hidden, and only when their id is in
                // cancelledNotificationIds. For example, with cancelled ids {5}, an Info notice
                // with id 5 is left out, an Info notice with id 6 stays, and a Debt notice always
                // stays. The cancel callback passes on the id of Info notices only, so cancelling
                // any other kind does nothing.
                DashboardNotifications(
                    modifier = Modifier.padding(ContentPadding),
                    notifications = dashboard.notifications.filter {
                        it !is Dashboard.Notification.Info || it.id !in state.cancelledNotificationIds
                    },
                    onCancelNotificationClick = { notification ->
                        if (notification is Dashboard.Notification.Info) onCancelNotificationClick(notification.id)
                    },
                    onTariffSelectionClick = onTariffSelectionClick,
                    onDebtNotificationClick = onDebtNotificationClick,
                )
                DashboardBody(dashboard.body, onSuspendedBodyClick, onOverUsageClick, onRenewZone2Click)
                DashboardFooter(dashboard.footer)
            }
        }
        // The indicator is the Box's last child, so it is drawn above the column at the top
        // centre.
        PullRefreshIndicator(
            refreshing = state.isLoading,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter),
        )
    }
}

@Composable
private fun DashboardBody(body: Dashboard.Body, onSuspendedBodyClick: () -> Unit, onOverUsageClick: () -> Unit, onRenewZone2Click: () -> Unit) {
    // The body is either a centred spinner while services are changing, the suspended layout with
    // the debt and tariff, or the usage tiles.
    when (body) {
        Dashboard.Body.Processing -> Box(modifier = Modifier.fillMaxWidth().padding(ContentPadding)) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        }
        is Dashboard.Body.Suspended ->
            SuspendedBody(usage = body.debtAmount, tariff = body.tariff, onPayButtonInSuspendedBodyClick = onSuspendedBodyClick)
        is Dashboard.Body.Regular -> Column(
            modifier = Modifier.padding(ContentPadding),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            DataUsageTiles(list = body.dataUsageTiles, onRenewZone2Click = onRenewZone2Click)
            CallAndSmsCard(tile = body.callAndSmsUsageTile)
            // The whole over-usage tile is clickable whatever its level, including None.
            TileByType(modifier = Modifier.clickable(onClick = onOverUsageClick), tile = body.overUsageTile)
        }
    }
}

/** When the shown data were generated. */
@Composable
fun DashboardFooter(footer: Dashboard.Footer) {
    // The footer's timestamp is formatted with short date and time styles, using the device's
    // default locale and time zone.
    Text(
        text = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(Date(footer.generatedTimestampMillis)),
        modifier = Modifier.fillMaxWidth().padding(ContentPadding),
    )
}
