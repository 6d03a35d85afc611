/*
 * Empty navigator type the controller implements and passes to its view model.
 */
package sk.o2.radost.onboarding.facereco.documentcaptureinstructions

interface DocumentCaptureInstructionsNavigator
