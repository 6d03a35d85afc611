/*
 * Marker type the instructions controller implements; it declares no navigation methods.
 */
package sk.o2.radost.onboarding.facereco.livenesscheckinstructions

interface LivenessCheckInstructionsNavigator
