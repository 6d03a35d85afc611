/*
 * Marks the view model's scroll-to-top event consumed so it runs only once.
 */
package sk.o2.radost.user.roaming.intro

import sk.o2.compose.stateevents.consumed

class RoamingIntroReduceAction(private val receiver: RoamingIntroViewModel) : () -> Unit {
    override fun invoke() {
        receiver.reduce { it.copy(scrollToTopEvent = consumed) }
    }
}
