/*
 * Marker interface with no members, implemented by DocumentTypeController.
 */
package sk.o2.radost.onboarding.alternativeflow.information

interface DocumentTypeNavigator
