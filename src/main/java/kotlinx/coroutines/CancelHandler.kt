/*
 * CancelHandler.UserSupplied wraps a plain function and passes each cancellation cause, null
 * included, to it unchanged.
 */
package kotlinx.coroutines

@PublishedApi
internal interface CancelHandler : NotCompleted {
    fun b(cause: Throwable?)


    @PublishedApi
    internal class UserSupplied(

        @JvmField val w: (Throwable?) -> Unit
    ) : CancelHandler {
        override fun b(cause: Throwable?) {
            w(cause)
        }
        override fun toString(): String = "CancelHandler.UserSupplied[${w.javaClass.simpleName}@${a(this)}]"
    }
}
