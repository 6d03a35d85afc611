package sk.o2.radost.onboarding.facereco.documentcapture;

import kotlin.jvm.functions.Function0;

import sk.o2.radost.base.OnboardingExitSourceScreen;
import sk.o2.radost.base.ui.ControllerExtKt;

public final class DocumentCaptureClickHandler implements Function0 {
    // Selects which action invoke() performs.
    public final int variant;
    public final DocumentCaptureController controller;

    public DocumentCaptureClickHandler(DocumentCaptureController documentCaptureController, int i) {
        this.variant = i;
        this.controller = documentCaptureController;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return ControllerExtKt.getControllerRegistry2(this.controller).close();
            default:
                return ControllerExtKt.getControllerRegistry2(this.controller).exitOnboarding(OnboardingExitSourceScreen.DOCUMENT_CAPTURE, null);
        }
    }
}
