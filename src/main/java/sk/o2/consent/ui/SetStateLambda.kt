/*
 * A reusable reducer object that holds a two-element Pair and a mode, and casts each Pair element
 * to the type its mode expects. Callers must put values in that order, or the casts throw
 * ClassCastException.
 */
package sk.o2.consent.ui

import sk.o2.radost.settings.portin.PortInPromptViewModel
import sk.o2.radost.user.subscriber.LoadedSubscriber
import sk.o2.url.Url

// Shared setState reducer: mode 0 updates the consent URLs, any other mode builds the port-in prompt state
class SetStateLambda(val args: Pair<*, *>, val mode: Int) : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? {
        return when (mode) {
            // Here the incoming state must be a ConsentViewModel.State, and first becomes
            // termsOfService.
            0 -> (it as ConsentViewModel.State).copy(
                termsOfService = args.first as Url,
                setting = args.second as Url,
            )
            else -> {
                // The incoming state is ignored. A null subscriber gives null name and msisdn, and
                // emptyList() as second gives true.
                val subscriber = args.first as LoadedSubscriber?
                PortInPromptViewModel.State(
                    subscriber?.name,
                    subscriber?.msisdn,
                    (args.second as List<*>).isEmpty(),
                )
            }
        }
    }
}
