/*
 * Click callback that copies given text through the view model's clipboard helper.
 */
package sk.o2.radost.onboarding.esim.purchase.done

internal class CopyTextFunction(private val receiver: EsimPurchaseDoneViewModel) :
  Function1<String, Unit> {
  override fun invoke(text: String) {
    receiver.clipboardHelper.copyText(text)
  }
}
