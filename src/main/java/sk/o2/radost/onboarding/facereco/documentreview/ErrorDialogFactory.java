/*
 * Builds a new error dialog controller for the captured ErrorDetails each time invoke runs; the
 * variant chosen at construction picks the controller type.
 */
package sk.o2.radost.onboarding.facereco.documentreview;

import kotlin.jvm.functions.Function0;

import sk.o2.base.viewmodel.ErrorDetails;
import sk.o2.radost.base.ui.DefaultErrorDialogController;
import sk.o2.radost.base.ui.SimpleErrorDialogController;

public final class ErrorDialogFactory implements Function0 {
    // Selects which error dialog controller is created.
    public final int variant;
    public final ErrorDetails errorDetails;

    public ErrorDialogFactory(ErrorDetails errorDetails, int variant) {
        this.variant = variant;
        this.errorDetails = errorDetails;
    }

    @Override
    public final Object invoke() {
        // Example: variant 2 builds DefaultErrorDialogController, while 0, 1 or any other value
        // such as 7 builds SimpleErrorDialogController. Each call returns a new instance holding
        // the same errorDetails.
        switch (this.variant) {
            case 0:
                return new SimpleErrorDialogController(this.errorDetails);
            case 1:
                return new SimpleErrorDialogController(this.errorDetails);
            case 2:
                return new DefaultErrorDialogController(this.errorDetails);
            default:
                return new SimpleErrorDialogController(this.errorDetails);
        }
    }
}
