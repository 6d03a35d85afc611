package sk.o2.conductor.util

import android.view.MenuItem
import android.view.ViewGroup
import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.ControllerChangeHandler
import com.bluelinelabs.conductor.Router
import com.bluelinelabs.conductor.RouterTransaction
import com.bluelinelabs.conductor.changehandler.FadeChangeHandler
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationBarView

/**
 * Helper class for bottom navigation. Switches the controllers of the given router according to
 * the selected tab and keeps the selection of bottom navigation in sync with the controller on top.
 *
 * A tab is selected via [selectTab] function. That results in correct controller being shown to user.
 *
 * Usage:
 * ~~~
 *  bottomNavHelper = BottomNavControllerHelper(
 *      childRouter,
 *      tabNavigation,
 *      listOf(
 *          BottomNavControllerHelper.Tab(
 *              R.id.tab_one,
 *              TabOneController::class.java,
 *          ) { TabOneController() },
 *          BottomNavControllerHelper.Tab(
 *              R.id.tab_two,
 *              TabTwoController::class.java,
 *          ) { TabTwoController() },
 *      )
 *  )
 * ~~~
 *
 * @param router child router that should be used
 * @param bottomNavigationView view representing bottom navigation
 * @param tabs list of tabs and their controllers linked to them
 */
class BottomNavControllerHelper(
    private val router: Router,
    private val bottomNavigationView: BottomNavigationView,
    private val tabs: List<Tab<out Controller>>,
) {
    // Factory for change handlers
    private val handlerFactory: () -> ControllerChangeHandler = { FadeChangeHandler() }

    // when registered, responds to tab selection by calling selectTab
    val itemSelectedListener =
        NavigationBarView.OnItemSelectedListener { item ->
            selectTab(item.itemId)
            // Returning true lets the view show the tapped item as selected.
            true
        }

    // when registered, responds to controller changes by setting appropriate tab from tabs on top of bottom navigation
    val controllerChangeListener =
        object : SimpleControllerChangeListener() {
            // Runs as the change begins, so the selection follows the incoming controller; a null
            // target leaves the selection as it is.
            override fun onChangeStarted(
                to: Controller?,
                container: ViewGroup,
                handler: ControllerChangeHandler,
            ) {
                val navigationView = bottomNavigationView
                to?.let {
                    // Matched by exact class, so a subclass of a tab's controller class is not
                    // found and throws.
                    val tag =
                        tabs.firstOrNull { tab -> tab.controllerClass == to.javaClass }
                            ?: error("Controller '${to.javaClass} not found in tabs")

                    if (navigationView.selectedItemId != tag.menuItemId) {
                        // The listener is detached while the id is set, so this update does not
                        // call selectTab again and start another change.
                        navigationView.setOnItemSelectedListener(null)
                        navigationView.selectedItemId = tag.menuItemId
                        navigationView.setOnItemSelectedListener(itemSelectedListener)
                    }
                }
            }
        }

    /**
     * Throws if no tab has this menu item id; does nothing when the target tab's controller class
     * is already on top.
     */
    fun selectTab(target: Int) {
        val targetTab = tabs.firstOrNull { it.menuItemId == target } ?: error("Menu item id '$target' not found in tabs")
        val targetController = targetTab.controllerClass

        val currentTopController = router.backstack.lastOrNull()?.controller
        if (currentTopController == null || currentTopController.javaClass != targetController) {
            val backstack = router.backstack
            // Only the first controller of the target class in the backstack is reused.
            val existingControllerIndex = backstack.indexOfFirst { it.controller.javaClass == targetController }

            val focus = handlerFactory
            // Not in the backstack: a new controller is created with null args. The very first one
            // is added without change handlers; later ones get handlers from handlerFactory.
            if (existingControllerIndex == -1) {
                val newController = targetTab.controllerFactory(null)
                val transaction =
                    if (backstack.isEmpty()) {
                        createTransaction(newController)
                    } else {
                        RouterTransaction.with(newController).apply {
                            // Each call to the factory yields its own handler instance.
                            pushChangeHandler(focus())
                            popChangeHandler(focus())
                        }
                    }
                router.pushController(transaction)
            } else {
                // Existing tab: its transaction moves to the end and keeps its controller, and
                // other tabs keep their order, e.g. [A, B, C] selecting A gives [B, C, A].
                val transaction = backstack[existingControllerIndex]
                backstack.removeAt(existingControllerIndex)
                backstack.add(transaction)
                router.setBackstack(backstack, focus())

                // Let the child know its tab is on top again
                (backstack.last().controller as? BottomNavChild)?.onTabSelected()
            }
        }
    }

    /**
     * Tells the controller on top that its tab was tapped again.
     */
    fun onItemReselected(item: MenuItem) {
        (router.backstack.lastOrNull()?.controller as? BottomNavChild)?.onTabReselected()
    }

    /**
     * Tab contains information to allow the helper to select tabs.
     *
     * Menu item id should match what [BottomNavigationView] has as id for given tab.
     *
     * Controller class is used for identifying current controller for changing the selection of bottom navigation
     * in [controllerChangeListener].
     */
    class Tab<T : Controller>(
        val menuItemId: Int,
        val controllerClass: Class<T>,
        val controllerFactory: (args: Args?) -> T,
    ) {
        /**
         * Marker type for controllerFactory arguments; this helper always passes null.
         */
        interface Args
    }
}
