/*
 * Stores each typed query in the view model's state by copying the state with the new query.
 */
package sk.o2.radost.onboarding.countrypicker.citizenshipselection

internal class QueryChangeHandler(private val receiver: CitizenshipSelectionViewModel) : (String) -> Unit {
    override fun invoke(query: String) {
        receiver.reduce { it.copy(query = query) }
    }
}
