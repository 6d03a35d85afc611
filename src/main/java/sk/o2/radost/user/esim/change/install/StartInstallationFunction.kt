/*
 * Install-button callback that starts installation only when the view model's state is not
 * processing.
 */
package sk.o2.radost.user.esim.change.install

import kotlinx.coroutines.launch

internal class StartInstallationFunction(
    private val receiver: EsimChangeInstallViewModel
) : Function0<Unit> {
    override operator fun invoke() {
        if (receiver.state.value.isProcessing) {
        } else {
            receiver.startEsimInstallation()
        }
    }
}
