/*
 * Reformats a mobile number typed into an Editable into the form parseMsisdn produces, with
 * non-breaking spaces turned into plain ones.
 */
package sk.o2.radost.purchase.start

import android.text.Editable
import sk.o2.formatter.formatted
import sk.o2.msisdn.parseMsisdn

internal object MsisdnFormatter : (Editable?) -> Unit {

    private var lastFormatted = ""

    override fun invoke(editable: Editable?) {
        // Returns early on text this shared object last wrote, so its own replace call ends here;
        // unparseable text is left untouched.
        if (editable.toString() == lastFormatted) return
        val msisdn = parseMsisdn(editable.toString()) ?: return
        lastFormatted = msisdn.formatted.replace("\u00a0", " ")
        editable?.replace(0, editable.length, lastFormatted)
    }
}
