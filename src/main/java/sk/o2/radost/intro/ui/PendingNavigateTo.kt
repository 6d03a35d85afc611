/*
 * Three navigation targets: LOGIN, ONBOARDING and ONBOARDING_ACTIVATION.
 */
package sk.o2.radost.intro.ui

enum class PendingNavigateTo {
    LOGIN, ONBOARDING, ONBOARDING_ACTIVATION
}
