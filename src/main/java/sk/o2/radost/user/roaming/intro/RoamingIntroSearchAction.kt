/*
 * Opens roaming country search by pushing a new RoamingSearchController with a fade transition
 * onto the parent router, when one exists.
 */
package sk.o2.radost.user.roaming.intro

import sk.o2.radost.base.ui.fadeTransaction
import sk.o2.radost.user.roaming.search.RoamingSearchController

class RoamingIntroSearchAction(private val receiver: RoamingIntroViewModel) : () -> Unit {
    override fun invoke() {
        receiver.controller.parentController?.router?.pushController(fadeTransaction(RoamingSearchController()))
    }
}
