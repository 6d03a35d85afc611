/*
 * Marker interface with no members, implemented by CustomerAddressController.
 */
package sk.o2.radost.onboarding.alternativeflow.information

interface CustomerAddressNavigator
