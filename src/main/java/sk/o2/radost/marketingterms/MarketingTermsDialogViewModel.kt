/*
 * Holds the marketing consent URL as view state. Once setup runs, it copies each value the
 * repository emits into State.
 */
package sk.o2.radost.marketingterms

import kotlinx.coroutines.launch
import sk.o2.base.viewmodel.BaseViewModel
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.radost.url.UrlsRepository
import sk.o2.url.Url

class MarketingTermsDialogViewModel(
    initialState: State,
    dispatcherProvider: DispatcherProviderImpl,
    val urlsRepository: UrlsRepository
) : BaseViewModel<MarketingTermsDialogViewModel.State>(initialState, dispatcherProvider) {

  override fun setup() {
    scope.launch {
      urlsRepository.marketingConsentUrl.collect { url ->
        reduce { State(url) }
      }
    }
  }

  /**
   * Stays null until the repository supplies a URL, and the controller loads nothing while it is
   * null.
   */
  data class State(val marketingTermsUrl: Url?)
}
