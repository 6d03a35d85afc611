package sk.o2.verification

import sk.o2.analytics.Analytics

// Analytics event parameters for a successful verification.
object DoneClickParams : (Analytics.Params) -> Unit {

	/**
	 * A single shared object, so every use adds the same fixed result value.
	 */
	override fun invoke(params: Analytics.Params) {
		params.put("result", "success")
	}
}
