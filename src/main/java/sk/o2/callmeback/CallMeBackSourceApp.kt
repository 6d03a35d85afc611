/*
 * Lists the three source apps from which a call-me-back request can come.
 */
package sk.o2.callmeback

enum class CallMeBackSourceApp {
    MO2_ONBOARDING,
    MO2_TARIFF_TERMINATION,
    RA
}
