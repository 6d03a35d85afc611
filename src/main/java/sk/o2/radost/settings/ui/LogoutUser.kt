/*
 * Logs the user out through the view model's auth repository inside resultOf and ignores whether
 * the call succeeded.
 */
package sk.o2.radost.settings.ui

import kotlinx.coroutines.CoroutineScope
import sk.o2.base.ext.resultOf

internal suspend fun CoroutineScope.logoutUser(viewModel: OtherViewModel) {
    resultOf {
        viewModel.authRepository.logoutUser("manual", true)
    }
}
