/*
 * Exposes the privacy policy URL as dialog state. Once setup runs, it copies each value emitted by
 * the URL repository's flow into the state.
 */
package sk.o2.radost.purchase.start

import kotlinx.coroutines.launch
import sk.o2.base.DispatcherProvider
import sk.o2.base.ui.BaseViewModel
import sk.o2.radost.url.UrlsRepositoryImpl
import sk.o2.url.Url

class PrivacyPolicyDialogViewModel(
    state: State,
    dispatcherProvider: DispatcherProvider,
    private val urlsRepository: UrlsRepositoryImpl
) : BaseViewModel<PrivacyPolicyDialogViewModel.State>(state, dispatcherProvider) {

    data class State(
        val privacyPolicyUrl: Url?
    )

    override fun setup() {
        viewModelScope.launch {
            urlsRepository.privacyPolicyUrl().collect {
                // The whole state is replaced each time, so a null emission clears the URL.
                setState { State(it) }
            }
        }
    }
}
