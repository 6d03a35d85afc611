/*
 * Builds a DefaultErrorDialogController each time invoke runs: the stored exception goes through
 * toErrorDetails, and the resulting ErrorDetails are wrapped in a new controller. Because the
 * class is a Function0, an instance can be handed to code that builds the dialog only when it
 * needs one.
 */
package sk.o2.radost.onboarding.esim.manualinstallation.done;

import kotlin.jvm.functions.Function0;

import sk.o2.base.viewmodel.ErrorDetails;
import sk.o2.radost.base.ui.DefaultErrorDialogController;
import sk.o2.radost.base.utils.DefaultErrorDetailsMapperImplKt;

/**
 * Builds an error dialog for the given exception; one class shared by several call sites, selected by {@code kind}.
 */
public final class DoneErrorDialogFactory implements Function0<DefaultErrorDialogController> {
    /**
     * Compared against 0 to 4 in invoke. Any other value, including a negative one, takes the
     * default branch, and every branch maps the exception to details and builds the controller in
     * the same way.
     */
    public final int kind;
    public final Exception exception;

    /**
     * Takes the exception first and the kind second. Neither argument is checked, so a null
     * exception reaches toErrorDetails as is.
     */
    public DoneErrorDialogFactory(Exception exception, int kind) {
        this.kind = kind;
        this.exception = exception;
    }

    @Override
    public final DefaultErrorDialogController invoke() {
        switch (kind) {
            case 0:
                {
                    ErrorDetails details = DefaultErrorDetailsMapperImplKt.toErrorDetails(exception);
                    return new DefaultErrorDialogController(details);
                }
            case 1:
                {
                    ErrorDetails details = DefaultErrorDetailsMapperImplKt.toErrorDetails(exception);
                    return new DefaultErrorDialogController(details);
                }
            case 2:
                {
                    ErrorDetails details = DefaultErrorDetailsMapperImplKt.toErrorDetails(exception);
                    return new DefaultErrorDialogController(details);
                }
            case 3:
                {
                    ErrorDetails details = DefaultErrorDetailsMapperImplKt.toErrorDetails(exception);
                    return new DefaultErrorDialogController(details);
                }
            case 4:
                {
                    ErrorDetails details = DefaultErrorDetailsMapperImplKt.toErrorDetails(exception);
                    return new DefaultErrorDialogController(details);
                }
            default:
                {
                    ErrorDetails details = DefaultErrorDetailsMapperImplKt.toErrorDetails(exception);
                    return new DefaultErrorDialogController(details);
                }
        }
    }
}
