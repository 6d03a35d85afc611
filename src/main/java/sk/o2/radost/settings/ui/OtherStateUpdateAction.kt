/*
 * Applies ScrollToTopConsumedReducer to the model; serves as the screen's event-dismissed
 * callback.
 */
package sk.o2.radost.settings.ui

internal class OtherStateUpdateAction(private val receiver: OtherViewModel) : (() -> Unit) {

    override fun invoke() {
        receiver.reduce(ScrollToTopConsumedReducer)
    }
}
