/*
 * Runs one of two deferred actions as a no-argument function, with target and argument typed by
 * the variant. Variant 0 takes a confirmed choice from a
 * TariffServicesConfirmationDialogController and reports it to a
 * TariffServicesConfirmationListener, picking the method by the enum's ordinal. Any other variant
 * passes an OptionsItem to a one-argument callback.
 */
package sk.o2.radost.settings.tariffservices;

import com.bluelinelabs.conductor.Controller;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ServiceActionHandler implements Function0 {
    // Selects which of the bundled callbacks this instance runs
    public final int variant;
    public final Object target;
    public final Object argument;

    public ServiceActionHandler(int i, Object obj, Object obj2) {
        this.variant = i;
        this.target = obj;
        this.argument = obj2;
    }

    public final Object invoke() {
        switch (this.variant) {
            case 0:
                TariffServicesConfirmationDialogController tariffServicesConfirmationDialogController = (TariffServicesConfirmationDialogController) this.target;
                TariffServicesConfirmationDialogController.ServiceAction serviceAction = (TariffServicesConfirmationDialogController.ServiceAction) this.argument;
                // The controller from S() is used only when it implements
                // TariffServicesConfirmationListener; otherwise the reference stays null and no
                // callback runs.
                Controller controller = tariffServicesConfirmationDialogController.S();
                TariffServicesConfirmationListener tariffServicesConfirmationListener = controller instanceof TariffServicesConfirmationListener ? (TariffServicesConfirmationListener) controller : null;
                // Dispatch is by ordinal, not by constant name: 0 calls
                // onServiceActivateConfirmed, 1 onServiceDeactivateConfirmed and 2
                // onOptionsConfirmed. The ordinal is checked even without a listener, so an
                // ordinal of 3 or more throws NoWhenBranchMatchedException in that case too.
                int ordinal = serviceAction.ordinal();
                if (ordinal == 0) {
                    if (tariffServicesConfirmationListener != null) {
                        tariffServicesConfirmationListener.onServiceActivateConfirmed();
                    }
                } else if (ordinal == 1) {
                    if (tariffServicesConfirmationListener != null) {
                        tariffServicesConfirmationListener.onServiceDeactivateConfirmed();
                    }
                } else if (ordinal == 2) {
                    if (tariffServicesConfirmationListener != null) {
                        tariffServicesConfirmationListener.onOptionsConfirmed();
                    }
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                return Unit.INSTANCE;
            // Every variant other than 0 lands here, casting target to Function1 and argument to
            // OptionsItem.
            default:
                ((Function1) this.target).invoke((OptionsItem) this.argument);
                return Unit.INSTANCE;
        }
    }
}
