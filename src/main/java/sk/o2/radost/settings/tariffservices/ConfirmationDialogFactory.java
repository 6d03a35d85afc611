/*
 * Builds a new TariffServicesConfirmationDialogController for one service each time it is invoked.
 * It picks the dialog's ServiceAction from the stored variant and hands the stored
 * TariffServicesController to the new dialog through n0 before returning it. Nothing is cached, so
 * two calls give two separate dialogs.
 */
package sk.o2.radost.settings.tariffservices;

import com.bluelinelabs.conductor.Controller;

import kotlin.jvm.functions.Function0;

import sk.o2.services.Service;

public final class ConfirmationDialogFactory implements Function0 {
    // Selects which service action the created dialog confirms
    public final int variant;
    public final Service service;
    public final TariffServicesController targetController;

    public ConfirmationDialogFactory(Service service, TariffServicesController tariffServicesController, int i) {
        this.variant = i;
        this.service = service;
        this.targetController = tariffServicesController;
    }

    public final Object invoke() {
        // Variant 0 gives DEACTIVATE and 1 gives MODIFY; every other value, such as 2 or -1, falls
        // to ACTIVATE.
        switch (this.variant) {
            case 0:
                Controller tariffServicesConfirmationDialogController = new TariffServicesConfirmationDialogController(this.service, TariffServicesConfirmationDialogController.ServiceAction.DEACTIVATE);
                tariffServicesConfirmationDialogController.n0(this.targetController);
                return tariffServicesConfirmationDialogController;
            case 1:
                Controller tariffServicesConfirmationDialogController2 = new TariffServicesConfirmationDialogController(this.service, TariffServicesConfirmationDialogController.ServiceAction.MODIFY);
                tariffServicesConfirmationDialogController2.n0(this.targetController);
                return tariffServicesConfirmationDialogController2;
            default:
                Controller tariffServicesConfirmationDialogController3 = new TariffServicesConfirmationDialogController(this.service, TariffServicesConfirmationDialogController.ServiceAction.ACTIVATE);
                tariffServicesConfirmationDialogController3.n0(this.targetController);
                return tariffServicesConfirmationDialogController3;
        }
    }
}
