package sk.o2.radost.user.esim.manualinstallation.laststep;

import sk.o2.conductor.DialogController;

import kotlin.jvm.functions.Function0;

import sk.o2.radost.base.ui.SimpleDialogController;

public final class EsimLastStepDialogFactory implements Function0<DialogController> {

    public final int mode;
    public final EsimManualInstallationLastStepController controller;

    public EsimLastStepDialogFactory(EsimManualInstallationLastStepController controller, int mode) {
        this.mode = mode;
        this.controller = controller;
    }

    @Override
    public final DialogController invoke() {
        switch (mode) {
            case 0:
                // Both modes build the same dialog except for the third resource id; any mode
                // other than 0 takes the second id.
                return new SimpleDialogController<>(0, 2131886546, 2131886574, null, 2131886198, false, controller);
            default:
                return new SimpleDialogController<>(0, 2131886546, 2131886620, null, 2131886198, false, controller);
        }
    }
}
