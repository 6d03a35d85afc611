package sk.o2.radost.order.barcodescanner

import sk.o2.analytics.Analytics

/** The outcome of saving the SIM data, sent with the "order_sim_set" event. */
internal fun Analytics.Params.success() = put("result", "success")

internal fun Analytics.Params.failure() = put("result", "failure")
