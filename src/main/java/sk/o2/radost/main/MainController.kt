/*
 * Hosts the main screen: a bottom navigation bar whose tabs swap child controllers inside a
 * container, with an unread badge on the messages tab. setupViewModel links the bar to a child
 * router through BottomNavControllerHelper, picks the starting tab from the arguments and styles
 * the badge. onViewAttached then collects view model state to update that badge and the visibility
 * of the messages item. The view model is built from the graph's factory, with the badge starting
 * out hidden.
 */
package sk.o2.radost.main

import android.app.Activity
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import com.bluelinelabs.conductor.Router
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.launch
import sk.o2.base.android.ReusableMainScope
import sk.o2.base.android.putEnum
import sk.o2.businessmessages.ui.badge.BusinessMessagesBadgeState
import sk.o2.conductor.BaseController
import sk.o2.conductor.util.BottomNavControllerHelper
import sk.o2.radost.main.di.MainControllerGraph

class MainController(bundle: Bundle) : BaseController<MainControllerGraph, MainViewModel, MainViewBinding>(bundle) {

    constructor() : this(MainBottomTab.DASHBOARD)

    /**
     * A null tab leaves the bundle without the key, so getInitialTab returns null and
     * setupViewModel falls back to the dashboard.
     */
    constructor(tab: MainBottomTab?) : this(Bundle().also { if (tab != null) it.putEnum("initial_tab", tab) })

    override val layoutId = R.layout.user_main_controller
    override val parentGraphClass = MainControllerGraph::class

    override fun createBinding(view: View) = MainViewBinding(view)
    override fun createViewModel(graph: MainControllerGraph): MainViewModel {
        val factory = graph.mainViewModelFactory
        // The Hidden initial state keeps the badge off until the helper's first emission arrives
        // through setup.
        return MainViewModel(
            initialState = MainViewModel.State(BusinessMessagesBadgeState.Hidden),
            dispatcherProvider = factory.dispatcherProvider,
            badgeHelper = factory.badgeHelper,
        )
    }

    override fun onViewAttached(activity: Activity, viewBinding: MainViewBinding, model: MainViewModel, scope: ReusableMainScope) {
        scope.launch {
            model.state.collect {
                // The unread badge sits on the messages tab, the same badge styled in
                // setupViewModel.
                viewBinding.bottomNavigation.setMessagesBadge(MainBottomTab.MESSAGES, it.messagesBadgeState)
                // Only Invalid hides the whole messages item; Hidden keeps the item and hides just
                // its badge.
                viewBinding.bottomNavigation.menu.findItem(R.id.action_business_messages).isVisible = it.messagesBadgeState !is BusinessMessagesBadgeState.Invalid
            }
        }
    }

    override fun setupViewModel(activity: Activity, viewBinding: MainViewBinding, model: MainViewModel, savedViewModelState: Bundle?) {
        val bottomNav = viewBinding.bottomNavigation
        val initialTab = getInitialTab() ?: MainBottomTab.DASHBOARD

        val router = getChildRouter(viewBinding.container).also {
            // NEVER stops the router from popping its root tab controller.
            it.setPopRootControllerMode(Router.PopRootControllerMode.NEVER)
        }
        val helper = BottomNavControllerHelper(router, bottomNav, tabs)
        bottomNav.setOnItemSelectedListener(helper.itemSelectedListener)
        bottomNav.setOnItemReselectedListener { helper.onItemReselected(it) }
        router.addChangeListener(helper.controllerChangeListener)
        // On recreation the router may already hold restored controllers, so the initial tab is
        // selected only when it has none.
        if (!router.hasRootController()) {
            helper.selectTab(initialTab.id)
        }

        // Badge offsets of 3dp in both directions
        val offset = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3f, activity.resources.displayMetrics).toInt()
        val badgeDrawable = bottomNav.getOrCreateBadge(MainBottomTab.MESSAGES.id)
        // With three characters the badge caps its label, so a count of 150 shows as 99+.
        badgeDrawable.maxCharacterCount = 3
        badgeDrawable.backgroundColor = activity.getColor(R.color.o2_red_500)
        badgeDrawable.verticalOffset = offset
        badgeDrawable.horizontalOffset = offset
    }

    // The initial tab is stored as its ordinal, -1 when absent
    private fun getInitialTab(): MainBottomTab? {
        // For example, a stored 1 maps to the second entry, while an absent key yields -1, which
        // takeIf turns into null.
        return args.getInt("initial_tab", -1).takeIf { it >= 0 }?.let { MainBottomTab.entries[it] }
    }

    private fun BottomNavigationView.setMessagesBadge(tab: MainBottomTab, badgeState: BusinessMessagesBadgeState) {
        val badgeDrawable = getOrCreateBadge(tab.id)

        when (badgeState) {
            // Invalid and Hidden both hide the badge; the two differ only in the menu item
            // visibility set in onViewAttached.
            BusinessMessagesBadgeState.Invalid, BusinessMessagesBadgeState.Hidden -> {
                badgeDrawable.isVisible = false
            }
            BusinessMessagesBadgeState.Shown.WithoutCount -> {
                badgeDrawable.isVisible = true
                // Clearing the number leaves a plain dot badge.
                badgeDrawable.clearNumber()
            }
            is BusinessMessagesBadgeState.Shown.WithCount -> {
                badgeDrawable.isVisible = true
                badgeDrawable.number = badgeState.count.toInt()
            }
        }
    }
}
