/*
 * Copies the customer address or customer information screen state with one String property
 * replaced by the captured value, picking the state type and property by kind. Each branch passes
 * the state's own first n components back positionally. The copy therefore keeps those, puts value
 * in position n+1, and leaves later properties at copy's defaults, which are their current values.
 */
package sk.o2.radost.onboarding.alternativeflow.information

// Copies the state with the property chosen by kind set to value.
class StateSetterLambda(private val value:String, private val kind:Int) : (Any) -> Any {
    /**
     * For example, kind 0 passes three components, so the fourth address property becomes value,
     * and kind 5 passes nine, so the tenth information property does. Any unlisted kind sets the
     * ninth information property.
     */
    override fun invoke(state:Any):Any = when(kind) {
        0 -> {
            (state as CustomerAddressViewModel.State).let { it.copy(it.component1(), it.component2(), it.component3(), value) } }
        1 -> {
            (state as CustomerAddressViewModel.State).let { it.copy(it.component1(), it.component2(), it.component3(), it.component4(), it.component5(), value) } }
        2 -> {
            (state as CustomerAddressViewModel.State).let { it.copy(it.component1(), it.component2(), it.component3(), it.component4(), it.component5(), it.component6(), value) } }
        3 -> {
            (state as CustomerAddressViewModel.State).let { it.copy(it.component1(), it.component2(), it.component3(), it.component4(), value) } }
        // From kind 4 on, else included, the input must be a CustomerInformationViewModel.State,
        // otherwise the cast throws ClassCastException. Kinds 0 to 3 need the address state
        // instead.
        4 -> {
            (state as CustomerInformationViewModel.State).let { it.copy(it.component1(), it.component2(), it.component3(), it.component4(), it.component5(), it.component6(), it.component7(), value) } }
        5 -> {
            (state as CustomerInformationViewModel.State).let { it.copy(it.component1(), it.component2(), it.component3(), it.component4(), it.component5(), it.component6(), it.component7(), it.component8(), it.component9(), value) } }
        6 -> {
            (state as CustomerInformationViewModel.State).let { it.copy(it.component1(), it.component2(), it.component3(), it.component4(), it.component5(), it.component6(), it.component7(), it.component8(), it.component9(), it.component10(), value) } }
        7 -> {
            (state as CustomerInformationViewModel.State).let { it.copy(it.component1(), it.component2(), it.component3(), it.component4(), it.component5(), value) } }
        8 -> {
            (state as CustomerInformationViewModel.State).let { it.copy(it.component1(), it.component2(), it.component3(), it.component4(), it.component5(), it.component6(), value) } }
        else -> {
            (state as CustomerInformationViewModel.State).let { it.copy(it.component1(), it.component2(), it.component3(), it.component4(), it.component5(), it.component6(), it.component7(), it.component8(), value) } }
    }
}
