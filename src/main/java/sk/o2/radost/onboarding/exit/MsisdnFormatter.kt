package sk.o2.radost.onboarding.exit

import android.text.Editable
import sk.o2.formatter.formatMsisdn
import sk.o2.msisdn.Msisdn
import sk.o2.msisdn.parseMsisdn

internal object MsisdnFormatter : (Editable?) -> Unit {
    // Remembers the last written text so the change caused by our own replace is ignored
    private var lastFormatted = ""

    override fun invoke(s: Editable?) {
        if (s.toString() == lastFormatted) return
        // Input that does not parse as an MSISDN is left as typed.
        val msisdn: Msisdn = parseMsisdn(s.toString()) ?: return
        // Non-breaking spaces become plain ones so the stored copy matches what is written into
        // the field.
        lastFormatted = formatMsisdn(msisdn).replace("\u00A0", " ")
        s?.replace(0, s.length, lastFormatted)
    }
}
