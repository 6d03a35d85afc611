/*
 * Declares a marker interface with no members, which CustomerInformationController implements.
 */
package sk.o2.radost.onboarding.alternativeflow.information

internal interface CustomerInformationNavigator
