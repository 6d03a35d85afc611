/*
 * Marks an analytics event as successful by adding a result parameter set to success.
 */
package sk.o2.ocr.ui.documentreview

import sk.o2.analytics.Analytics

internal object AddressDataSuccessTracker :
  (Analytics.Params) -> Unit {
  override fun invoke(params: Analytics.Params) {
    params.add("result", "success")
  }
}
