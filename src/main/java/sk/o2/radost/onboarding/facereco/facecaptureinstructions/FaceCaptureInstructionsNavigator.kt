/*
 * Marker interface with no members, implemented by the instructions controller.
 */
package sk.o2.radost.onboarding.facereco.facecaptureinstructions

interface FaceCaptureInstructionsNavigator
