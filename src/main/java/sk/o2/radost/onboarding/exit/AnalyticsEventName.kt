/*
 * Maps an exit source screen to its analytics event name by ordinal alone, so moving or inserting
 * enum entries changes which name each screen reports.
 */
package sk.o2.radost.onboarding.exit

import sk.o2.radost.base.OnboardingExitSourceScreen

// Event names follow the declaration order of OnboardingExitSourceScreen.
fun OnboardingExitSourceScreen.toEventName(): String? = when (ordinal) {
    0 -> "contact"
    1 -> "alternative_start"
    2 -> "liveness_check"
    3 -> "document_capture"
    // Two adjacent entries report the same event.
    4, 5 -> "moi_check"
    6 -> "face_consent"
    7 -> "face_capture"
    8 -> "biometric_check"
    9 -> "order_validations"
    10 -> "tariff_selection"
    11 -> "sim_delivery_selection"
    12 -> "address_confirmation"
    13 -> "address_edit"
    // This entry has no event, and callers get null.
    14 -> null
    else -> throw NoWhenBranchMatchedException()
}
