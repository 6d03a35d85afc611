/*
 * Marker interface with no members, implemented by BiometricCheckController.
 */
package sk.o2.radost.onboarding.facereco.biometriccheck

interface BiometricCheckNavigator
