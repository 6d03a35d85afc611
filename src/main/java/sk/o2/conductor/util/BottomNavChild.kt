package sk.o2.conductor.util

/**
 * Contract for controllers that should receive callbacks from [BottomNavControllerHelper].
 */
interface BottomNavChild {
    /**
     * Called when the tab of this controller is brought back to the top of the backstack.
     */
    fun onTabSelected() = Unit

    /**
     * Required, unlike onTabSelected, which defaults to doing nothing.
     */
    fun onTabReselected()
}
