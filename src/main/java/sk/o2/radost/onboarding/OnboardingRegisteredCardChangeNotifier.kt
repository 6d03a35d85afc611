/*
 * Shared flow of Unit signals, with no replay for later collectors.
 */
package sk.o2.radost.onboarding

import kotlinx.coroutines.flow.MutableSharedFlow

class OnboardingRegisteredCardChangeNotifier {
    val cardChanges = MutableSharedFlow<Unit>()
}
