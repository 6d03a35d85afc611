/*
 * Looks up the dashboard's views and wires them to a ClicksListener. Refresh and over-usage taps
 * go straight to the listener. A roaming reset from the data-usage pager reads the current
 * view-model state and navigates to a confirmation. Once the toolbar has been laid out, its height
 * offsets both the scroll content and the refresh spinner. Each scroll position is passed on to a
 * HeaderScrollingTrick built from the header views.
 */
package sk.o2.radost.user.dashboard

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.doOnLayout
import androidx.core.widget.NestedScrollView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import sk.o2.base.ui.ViewBinding
import sk.o2.base.util.ext.updatePadding
import sk.o2.radost.base.ui.curvedviews.CurvedHeaderView
import sk.o2.radost.dashboard.R
import sk.o2.radost.user.dashboard.adapter.DashboardDataUsagePagerAdapter
import sk.o2.radost.user.dashboard.views.CallAndSmsDashboardTile
import sk.o2.radost.user.dashboard.views.OverUsageDashboardTile
import sk.o2.radost.user.dashboard.views.SuspendDashboardProcessingTile
import sk.o2.radost.user.dashboard.views.SuspendDashboardTile
import sk.o2.radost.base.R as BaseR

internal class DashboardViewBinding(view: View, internal val controller: ClicksListener) : ViewBinding {

    /**
     * Supplies both the click callbacks and the DashboardController whose DashboardViewModel the
     * roaming reset and navigation actions resolve.
     */
    interface ClicksListener {
        val dashboardController: DashboardController
        fun onRefresh()
        fun onOverUsageClicked()
        fun onOverUsageTariffDataClicked()
    }

    internal val pullToRefreshLayout: SwipeRefreshLayout = view.findViewById(R.id.pullToRefreshLayout)
    private val toolbarContainer: View = view.findViewById(R.id.toolbarContainer)
    private val contentContainer: View = view.findViewById(R.id.contentContainer)
    private val dashboardScrollView: NestedScrollView = view.findViewById(R.id.dashboardScrollView)
    private val dataUsageViewPager: ViewPager2 = view.findViewById(R.id.dataUsageViewPager)
    private val dataUsageContainer: ViewGroup = view.findViewById(R.id.dataUsageContainer)
    private val dataUsageDotsIndicator: DotsIndicator = view.findViewById(R.id.dataUsageDotsIndicator)
    private val tariffLogoImageView: ImageView = view.findViewById(R.id.tariffLogoImageView)
    private val toolbarTitleTextView: TextView = view.findViewById(R.id.toolbarTitleTextView)
    private val logoContainer: View = view.findViewById(R.id.logoContainer)
    internal val titleText: TextView = view.findViewById(R.id.titleTextView)
    private val subTitleText: TextView = view.findViewById(R.id.subTitleTextView)
    private val remainingCyclesText: TextView = view.findViewById(R.id.remainingCyclesTextView)
    private val suspendDashboardTile: SuspendDashboardTile = view.findViewById(R.id.suspendDashboardTile)
    internal val suspendDashboardProcessingTile: SuspendDashboardProcessingTile = view.findViewById(R.id.suspendDashboardProcessingTile)
    private val callAndSmsDashboardTile: CallAndSmsDashboardTile = view.findViewById(R.id.callAndSmsDashboardTile)
    private val overUsageDashboardTile: OverUsageDashboardTile = view.findViewById(R.id.overUsageDashboardTile)
    private val overUsageTariffDataDashboardTile: OverUsageDashboardTile = view.findViewById(R.id.overUsageTariffDataDashboardTile)
    private val candiesLeftImageView: View = view.findViewById(R.id.candiesLeftImageView)
    private val candiesRightImageView: View = view.findViewById(R.id.candiesRightImageView)
    private val fakeStatusBar: View = view.findViewById(R.id.fakeStatusBar)
    private val curvedHeaderView: CurvedHeaderView = view.findViewById(R.id.curvedHeaderView)
    private val footerTextView: TextView = view.findViewById(R.id.footerTextView)
    /**
     * Shares the same listener, so notification actions can reach the dashboard controller through
     * it.
     */
    private val notificationsBinding = NotificationsViewBinding(view.findViewById(R.id.notificationContainer), controller)

    /**
     * A val assigned in init, because its listener closes over controller and must be created
     * there before the pager is given it.
     */
    internal val dataUsageAdapter: DashboardDataUsagePagerAdapter
    private lateinit var state: DashboardViewModel.State

    /**
     * Initialized after all the views it is given, because property initializers run in
     * declaration order. The scroll listener in init relies on it already existing.
     */
    private val headerScrollingTrick = HeaderScrollingTrick(dashboardScrollView, toolbarContainer, fakeStatusBar, curvedHeaderView, candiesLeftImageView, candiesRightImageView, tariffLogoImageView, toolbarTitleTextView, pullToRefreshLayout)
    init {
        val context = view.context

        dataUsageAdapter = DashboardDataUsagePagerAdapter(object : DashboardDataUsagePagerAdapter.Listener {
            override fun onResetRoamingClicked() {
                // The view model and its state are read when the button is clicked, not when the
                // binding is built, so the latest dashboard is used.
                val viewModel = controller.dashboardController.requireViewModel<DashboardViewModel>()
                val roamingService = viewModel.state.value.dashboard?.zone2RoamingDataService
                // Nothing happens when the dashboard is not loaded yet or it has no zone 2 roaming
                // data service.
                if (roamingService != null) {
                    viewModel.navigator.goToConfirmResetRoaming(roamingService.name)
                }
            }
        })

        overUsageDashboardTile.setOnClickListener { controller.onOverUsageClicked() }
        overUsageTariffDataDashboardTile.setOnClickListener { controller.onOverUsageTariffDataClicked() }

        dataUsageViewPager.adapter = dataUsageAdapter

        // Colours are set before the indicator is attached to the pager.
        dataUsageDotsIndicator.setSelectedDotColor(context.getColor(BaseR.color.o2_blue_1))
        dataUsageDotsIndicator.setDotsColor(context.getColor(BaseR.color.o2_blue_1_a20))
        dataUsageDotsIndicator.setViewPager2(dataUsageViewPager)

        // Pull-to-refresh only calls the listener. Hiding the spinner again is left to whoever
        // handles the refresh, through the exposed pullToRefreshLayout.
        pullToRefreshLayout.setOnRefreshListener { controller.onRefresh() }
        pullToRefreshLayout.setColorSchemeColors(context.getColor(BaseR.color.o2_blue_1))

        // Content starts below the toolbar; the refresh spinner is placed relative to it
        toolbarContainer.doOnLayout { toolbar ->
            val headerOffset = toolbar.height
            // Padding, not a margin, so the content scrolls under the toolbar container while
            // starting just below it.
            dashboardScrollView.updatePadding(top = headerOffset)
            val displayMetrics = pullToRefreshLayout.context.resources.displayMetrics
            // For example, a 168 px toolbar at density 3 gives a start of 168 − 144 = 24 px and an
            // end of 168 + 120 = 288 px. The spinner appears just above the toolbar's lower edge
            // and settles below it.
            val pullToRefreshStartOffset = headerOffset - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48f, displayMetrics).toInt()
            val pullToRefreshEndOffset = headerOffset + TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40f, displayMetrics).toInt()

            // The false argument means the spinner is not scaled while it moves between the two
            // offsets.
            pullToRefreshLayout.setProgressViewOffset(false, pullToRefreshStartOffset, pullToRefreshEndOffset)
        }

        // Only the vertical scroll position is passed on; the view and the other coordinates are
        // ignored.
        dashboardScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            headerScrollingTrick.onScrolled(scrollY)
        })
    }
}
