/*
 * Looks up the bottom navigation bar and the child controller container in the inflated main
 * layout once, at construction.
 */
package sk.o2.radost.main

import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomnavigation.BottomNavigationView
import sk.o2.base.view.ViewBinding

class MainViewBinding(view: View) : ViewBinding {
    val bottomNavigation: BottomNavigationView = view.findViewById(R.id.bottom_navigation)
    val container: ViewGroup = view.findViewById(R.id.container)
}
