/*
 * Maps each signal case to a short text label; the success and failure labels embed the data or
 * error text.
 */
package sk.o2.ocr.ui.documentcapture

import sk.o2.base.Fail
import sk.o2.base.Loading
import sk.o2.base.Signal
import sk.o2.base.Success
import sk.o2.base.Uninitialized

fun Signal<*>.describeSignal(): String = when (this) {
    Uninitialized -> "NONE"
    Loading -> "SENDING"
    is Success -> "SENT($data)"
    is Fail -> "ERROR($error)"
}
