/*
 * Asks the view model to verify the code using its state at invocation time.
 */
package sk.o2.radost.user.esim.change.insertcode

internal class VerifyCodeAction(private val viewModel: EsimInsertCodeViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.verifyCode(viewModel.state.value)
    }
}
