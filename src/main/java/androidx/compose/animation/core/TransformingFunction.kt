/*
 * Adapts one delegate to the call shape chosen by kind: cast the input, cast the output, hand the
 * delegate to an AndroidStatement, drop the result, or filter a Throwable.
 */
package androidx.compose.animation.core

import android.content.Context
import android.view.View
import app.cash.sqldelight.driver.android.AndroidStatement

class TransformingFunction(
    val kind: Int,
    val delegate: Function1<Any?, Any?>,
) : Function1<Any?, Any?> {

    override fun invoke(arg: Any?): Any? =
        when (kind) {
            // A mismatched type throws ClassCastException in every case except 4.
            0 -> delegate.invoke(arg as Long)
            1 -> delegate.invoke(arg as Context) as View
            2 -> (arg as AndroidStatement).b(delegate)
            3 -> {
                delegate.invoke(arg)
                Unit
            }
            // Keeps the delegate's throwable only if its message matches the original's message or
            // toString. For example, for IOException("x"), a result with message
            // "java.io.IOException: x" is kept. Any throw, including a bad cast, yields null.
            4 -> {
                val throwable = arg as Throwable
                try {
                    val expected = delegate.invoke(throwable) as Throwable
                    val messageMatches = throwable.message == expected.message || expected.message == throwable.toString()
                    if (messageMatches) expected else null
                } catch (ignored: Throwable) {
                    null
                }
            }
            else -> {
                delegate.invoke(arg as String)
                Unit
            }
        }
}
