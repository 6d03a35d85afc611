/*
 * Captures the full argument list of one of two composable calls so it can be replayed later with
 * a Composer. Kind 0 calls FaceCaptureScreenKt.ScreenBody again, and kind 1 calls
 * TariffChangeScreenKt.TariffChangeSection again. The generic fields first, second, third and
 * function hold different types per kind and are cast back in invoke, while flag, action and
 * consumer keep one type in both. Each constructor sets kind itself, so kind and field types
 * always match.
 */
package sk.o2.radost.onboarding.facereco.facecapture;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import sk.o2.facereco.facecapture.FaceCaptureViewModel;
import sk.o2.radost.settings.tariffchange.TariffChangeScreenKt;
import sk.o2.radost.user.subscriber.ActiveTariff;

public final class FaceCaptureScreenWrapper implements Function2 {
    /**
     * In kind 0, first, second, third and function hold the view state and three Function0
     * callbacks. In kind 1 they hold a List, an ActiveTariff, a String and a Function2.
     */
    public final Object first;
    public final boolean flag;
    public final Function0 action;
    public final Function1 consumer;
    public final Object second;
    public final Object third;
    public final Function function;
    public final int changed;
    public final int kind;

    public FaceCaptureScreenWrapper(List list, ActiveTariff tariff, String s, boolean z, Function0 function0, Function2 onClick, Function1 onSelect, int changed) {
        this.kind = 1;
        this.first = list;
        this.second = tariff;
        this.third = s;
        this.flag = z;
        this.action = function0;
        this.function = onClick;
        this.consumer = onSelect;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        // Bit 0 is forced on for both branches, so a stored changed of 4 becomes 5 before
        // updateChangedFlags. The incoming flags object is only type-checked.
        int i = this.changed | 1;
        switch (this.kind) {
            case 0:
                FaceCaptureViewModel.State viewState = (FaceCaptureViewModel.State) this.first;
                Function0 onCancelRetryClicked = (Function0) this.second;
                Function0 onCancelExit = (Function0) this.third;
                Function0 onUploadIdClicked = (Function0) this.function;
                int screenFlags = RecomposeScopeImplKt.updateChangedFlags(i);
                // The argument order mirrors the kind 0 constructor: consumer, then action, then
                // the three callbacks kept in second, third and function.
                FaceCaptureScreenKt.ScreenBody(viewState, this.flag, this.consumer, this.action, onCancelRetryClicked, onCancelExit, onUploadIdClicked, composer, screenFlags);
                break;
            default:
                List activeTariffInfos = (List) this.first;
                ActiveTariff activeTariff = (ActiveTariff) this.second;
                String str = (String) this.third;
                Function2 onClick = (Function2) this.function;
                int tariffFlags = RecomposeScopeImplKt.updateChangedFlags(i);
                // flag, action and consumer go to the tariff section in the same positions they
                // came from in the kind 1 constructor.
                TariffChangeScreenKt.TariffChangeSection(activeTariffInfos, activeTariff, str, this.flag, this.action, onClick, this.consumer, composer, tariffFlags);
                break;
        }
        return Unit.INSTANCE;
    }

    public FaceCaptureScreenWrapper(FaceCaptureViewModel.State viewState, boolean z, Function1 function1, Function0 function0,
            Function0 onCancelRetryClicked, Function0 onCancelExit, Function0 onUploadIdClicked, int changed) {
        this.kind = 0;
        this.first = viewState;
        this.flag = z;
        this.consumer = function1;
        this.action = function0;
        this.second = onCancelRetryClicked;
        this.third = onCancelExit;
        this.function = onUploadIdClicked;
        this.changed = changed;
    }
}
