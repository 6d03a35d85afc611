package jalmefen;

import kotlin.jvm.functions.Function0;

import sk.o2.radost.base.ui.SimpleDialogController;
import sk.o2.radost.user.esim.manualinstallation.laststep.EsimManualInstallationLastStepController;

public final class EsimLastStepDialogFactory implements Function0 {

    public final int mode;
    public final EsimManualInstallationLastStepController controller;

    public EsimLastStepDialogFactory(EsimManualInstallationLastStepController controller, int mode) {
        this.mode = mode;
        this.controller = controller;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                // Both modes build the same dialog except for the third resource id; any mode
                // other than 0 takes the second id.
                return new SimpleDialogController(0, 2131886546, 2131886574, null, 2131886198, controller, 193);
            default:
                return new SimpleDialogController(0, 2131886546, 2131886620, null, 2131886198, controller, 193);
        }
    }
}
