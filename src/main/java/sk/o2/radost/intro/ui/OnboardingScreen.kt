/*
 * Names the six onboarding screens, WELCOME through ESIM.
 */
package sk.o2.radost.intro.ui

enum class OnboardingScreen {
    WELCOME, TRIAL, TARIFFS, DESCRIPTION, PORT_IN, ESIM
}
