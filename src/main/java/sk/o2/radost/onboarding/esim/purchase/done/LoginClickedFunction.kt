package sk.o2.radost.onboarding.esim.purchase.done

import kotlinx.coroutines.launch

internal class LoginClickedFunction(private val receiver: EsimPurchaseDoneViewModel) :
  Function0<Unit> {
  override fun invoke() {
    with(receiver) {
      // Do not react on second click when sign in is still in progress
      if (state.value.isProcessing) return
      // Runs in the receiver's scope, so recomposing the screen does not cancel the login.
      loginClicked()
    }
  }
}
