/*
 * Calls TariffChangeDialogScreenKt.tariffSelectionContent again with the TariffSelectionInfo,
 * boolean, selection callback and retry callback captured in the constructor.
 */
package sk.o2.radost.settings.tariffchange.dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TariffChangeDialogRecomposeLambda implements Function2 {
    public final int classId;
    public final int changed;
    public final Function1 onSelected;
    public final Function0 onTryAgain;
    public final boolean options;
    public final TariffSelectionInfo state;

    /**
     * The last two parameters are in order: i becomes changed and i2 becomes classId, so passing
     * them swapped would mix up the branch and the flag bits.
     */
    public TariffChangeDialogRecomposeLambda(TariffSelectionInfo tariffSelectionInfo, boolean z, Function1 function1, Function0 function0, int i, int i2) {
        this.classId = i2;
        this.state = tariffSelectionInfo;
        this.options = z;
        this.onSelected = function1;
        this.onTryAgain = function0;
        this.changed = i;
    }

    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // Both branches make the identical call with identical arguments, so the value of classId
        // does not change what is drawn.
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) obj;
                // changed | 1 forces bit 0 on before RecomposeScopeImplKt.a; for example, changed
                // 0 gives 1 and changed 4 gives 5.
                int a = RecomposeScopeImplKt.a(this.changed | 1);
                TariffChangeDialogScreenKt.tariffSelectionContent(this.state, this.options, this.onSelected, this.onTryAgain, composer, a);
                break;
            default:
                Composer composer2 = (Composer) obj;
                int a2 = RecomposeScopeImplKt.a(this.changed | 1);
                TariffChangeDialogScreenKt.tariffSelectionContent(this.state, this.options, this.onSelected, this.onTryAgain, composer2, a2);
                break;
        }
        return Unit.INSTANCE;
    }
}
