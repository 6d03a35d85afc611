/*
 * Captures all arguments of one of three screen-content calls and replays that call when invoked
 * with a composer. Variants 0 and 1 pass a state, a flag, a one-argument callback and five
 * no-argument actions to the document-capture or liveness-check ScreenBody; any other variant
 * passes a String, an AutomaticServiceItem, a List, a ServiceId, the flag and three actions to
 * RoamingZone2Content. The generic fields are shared across variants, so what callback, fourthSlot
 * and fifthSlot hold depends on the constructor used.
 */
package sk.o2.radost.onboarding.facereco.documentcapture;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import sk.o2.facereco.documentcapture.DocumentCaptureViewModel;
import sk.o2.facereco.livenesscheck.LivenessCheckViewModel;
import sk.o2.radost.onboarding.facereco.livenesscheck.LivenessCheckScreenKt;
import sk.o2.radost.user.roaming.zone2.AutomaticServiceItem;
import sk.o2.radost.user.roaming.zone2.RoamingZone2ScreenKt;
import sk.o2.services.ServiceId;

public final class DocumentCaptureContentLambda implements Function2 {
    public final Object state;
    public final Object callback;
    public final Function0 thirdAction;
    public final boolean flag;
    public final Function0 firstAction;
    public final Function0 secondAction;
    /**
     * Changed flags from the original call; invoke() ORs in 1 before passing them through
     * updateChangedFlags, so 4 becomes 5 and 5 stays 5.
     */
    public final int changed;
    public final Object fourthSlot;
    public final Object fifthSlot;
    // Selects which composable body invoke() runs.
    public final int variant;

    /**
     * The variant comes from the last int, so this overload serves variants 0 and 1; actions keep
     * their parameter order, with the fourth and fifth held in fourthSlot and fifthSlot.
     */
    public DocumentCaptureContentLambda(Object state, boolean z, Function1 function1, Function0 function0, Function0 function02, Function0 function03, Function0 function04, Function0 function05, int i, int i2) {
        this.variant = i2;
        this.state = state;
        this.flag = z;
        this.callback = function1;
        this.firstAction = function0;
        this.secondAction = function02;
        this.thirdAction = function03;
        this.fourthSlot = function04;
        this.fifthSlot = function05;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object composerObj, Object flagsObj) {
        switch (this.variant) {
            case 0:
                DocumentCaptureViewModel.State state = (DocumentCaptureViewModel.State) this.state;
                // callback is the one-argument function, placed third in the ScreenBody call after
                // state and flag.
                Function1 function1 = (Function1) this.callback;
                Function0 function0 = (Function0) this.fourthSlot;
                Function0 function02 = (Function0) this.fifthSlot;
                Composer composer = (Composer) composerObj;
                DocumentCaptureScreenKt.ScreenBody(state, this.flag, function1, this.firstAction, this.secondAction, this.thirdAction, function0, function02, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                LivenessCheckViewModel.State state2 = (LivenessCheckViewModel.State) this.state;
                Function1 function12 = (Function1) this.callback;
                Function0 function03 = (Function0) this.fourthSlot;
                Function0 function04 = (Function0) this.fifthSlot;
                Composer composer2 = (Composer) composerObj;
                LivenessCheckScreenKt.ScreenBody(state2, this.flag, function12, this.firstAction, this.secondAction, this.thirdAction, function03, function04, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                String str = (String) this.state;
                // Here callback holds an AutomaticServiceItem and the two slots hold the List and
                // ServiceId, as the nine-argument constructor stores them.
                AutomaticServiceItem automaticServiceItem = (AutomaticServiceItem) this.callback;
                List list = (List) this.fourthSlot;
                ServiceId serviceId = (ServiceId) this.fifthSlot;
                Composer composer3 = (Composer) composerObj;
                // Only three actions exist in this branch, and the flag goes fifth, after the
                // ServiceId.
                RoamingZone2ScreenKt.RoamingZone2Content(str, automaticServiceItem, list, serviceId, this.flag, this.firstAction, this.secondAction, this.thirdAction, composer3, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Always selects variant 2, the roaming branch; the final int becomes changed.
     */
    public DocumentCaptureContentLambda(String str, AutomaticServiceItem automaticServiceItem, List list, ServiceId serviceId, boolean z, Function0 function0, Function0 function02, Function0 function03, int i) {
        this.variant = 2;
        this.state = str;
        this.callback = automaticServiceItem;
        this.fourthSlot = list;
        this.fifthSlot = serviceId;
        this.flag = z;
        this.firstAction = function0;
        this.secondAction = function02;
        this.thirdAction = function03;
        this.changed = i;
    }
}
