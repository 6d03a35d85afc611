/*
 * Wraps another Analytics.Tracker and passes every call through to it, except that screen views
 * gain a "transaction_id" parameter while an onboarding face-recognition id is known. setup first
 * sets up the wrapped tracker, then starts a coroutine that copies the latest id from the
 * onboarding state into a volatile field. trackScreenView reads that field on each call. clear
 * runs the scoped cleanup before clearing the wrapped tracker.
 */
package sk.o2.radost.analytics.dynatrace

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import sk.o2.analytics.Analytics
import sk.o2.dispatcherprovider.DispatcherProvider
import sk.o2.radost.onboarding.OnboardingFlowStateDao
import sk.o2.scoped.BaseScoped

class DynatraceAnalyticsTracker(
  dispatcherProvider: DispatcherProvider,
  private val delegate: sk.o2.analytics.dynatrace.DynatraceAnalyticsTracker,
  private val onboardingFlowStateDao: OnboardingFlowStateDao,
) : BaseScoped(dispatcherProvider.default), Analytics.Tracker by delegate {

  // Face recognition id of the current onboarding flow, attached to screen views
  @Volatile
  private var transactionId: String? = null

  override fun setup() {
    delegate.setup()

    // Until the first state arrives the id stays null, so early screen views carry no transaction
    // id.
    scope.launch {
      onboardingFlowStateDao.getState()
        .map { it?.faceRecoState?.tid?.value }
        .distinctUntilChanged()
        .collect { transactionId = it }
    }
  }

  override fun trackScreenView(screen: String, title: String?, params: Analytics.Params?) {
    var finalParams = params
    transactionId?.let {
      // A caller-supplied params object is changed in place; only a null one is replaced by a new
      // object.
      finalParams = (params ?: createParams()).apply { put("transaction_id", it) }
    }
    delegate.trackScreenView(screen, title, finalParams)
  }

  override fun clear() {
    // The qualified super is needed because both BaseScoped and the delegated Tracker supply
    // clear.
    super<BaseScoped>.clear()
    delegate.clear()
  }
}
