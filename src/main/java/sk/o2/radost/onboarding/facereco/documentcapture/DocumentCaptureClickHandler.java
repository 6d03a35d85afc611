/*
 * Turns a click into a dialog controller taken from the document-capture controller's registry:
 * variant 0 yields the system permission-denied dialog, and any other variant yields the
 * onboarding exit dialog marked as leaving from document capture, with null as its second
 * argument.
 */
package sk.o2.radost.onboarding.facereco.documentcapture;

import kotlin.jvm.functions.Function0;

import sk.o2.conductor.DialogController;

import sk.o2.radost.onboarding.OnboardingFlow;
import sk.o2.radost.base.ui.ControllerExtKt;

public final class DocumentCaptureClickHandler implements Function0<DialogController> {
    // Selects which action invoke() performs.
    public final int variant;
    public final DocumentCaptureController controller;

    public DocumentCaptureClickHandler(DocumentCaptureController documentCaptureController, int variant) {
        this.variant = variant;
        this.controller = documentCaptureController;
    }

    @Override
    public final DialogController invoke() {
        // Only 0 is matched; all other values reach the exit dialog.
        switch (this.variant) {
            case 0:
                return ControllerExtKt.getControllerRegistry(this.controller).provideSystemPermissionDeniedDialogController();
            default:
                return ControllerExtKt.getControllerRegistry(this.controller).provideOnboardingExitDialogController(OnboardingFlow.ExitVia.DOCUMENT_CAPTURE, null);
        }
    }
}
