/*
 * Callable used as the PUK copy handler; it copies the given text through the view model's
 * clipboard helper.
 */
package sk.o2.radost.user.esim.change.done

internal class EsimChangeDoneCopyAction(val receiver: EsimChangeDoneViewModel) : (String) -> Unit {
    override fun invoke(text: String): Unit {
        receiver.clipboardHelper.copyText(text)
    }
}
