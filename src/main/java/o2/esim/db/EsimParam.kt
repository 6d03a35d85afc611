package o2.esim.db

import app.cash.sqldelight.ColumnAdapter
import sk.o2.esim.EsimValidationToken
import sk.o2.radost.EsimChangeManualInstallParams
import sk.o2.subscriber.SubscriberId

/** The esimParam row: a subscriber's eSIM validation token and manual-install params of an eSIM change. */
data class EsimParam(
    val subscriberId: SubscriberId,
    val validationToken: EsimValidationToken?,
    val esimChangeManualParams: EsimChangeManualInstallParams?,
) {
    class Adapter(
        val subscriberIdAdapter: ColumnAdapter<SubscriberId, String>,
        val validationTokenAdapter: ColumnAdapter<EsimValidationToken, String>,
        val valueAdapter: ColumnAdapter<EsimChangeManualInstallParams, String>,
    )
}
