/*
 * Replays one of two dialog contents with the arguments captured at construction: classId 0 calls
 * TariffChangeDialogScreenKt.blockedByDebtDialog, and any other value calls
 * StoryContentKt.showError, both with the stored string and Function0.
 */
package sk.o2.radost.settings.tariffchange.dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import sk.o2.stories.ui.composables.StoryContentKt;

public final class TariffChangeDialogContentLambda implements Function2 {
    public final int classId;
    public final int changed;
    public final Function0 actionText;
    public final String info;

    /**
     * Note the parameter order: i is the stored changed value and i2 is the classId.
     */
    public TariffChangeDialogContentLambda(String str, Function0 function0, int i, int i2) {
        this.classId = i2;
        this.info = str;
        this.actionText = function0;
        this.changed = i;
    }

    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        int i = this.classId;
        Function0 function0 = this.actionText;
        String str = this.info;
        Composer composer = (Composer) obj;
        switch (i) {
            case 0:
                // changed | 1 sets bit 0 before RecomposeScopeImplKt.a; for example, changed 6
                // becomes 7, while 7 stays 7.
                int a = RecomposeScopeImplKt.a(this.changed | 1);
                TariffChangeDialogScreenKt.blockedByDebtDialog(str, function0, composer, a);
                break;
            default:
                int a2 = RecomposeScopeImplKt.a(this.changed | 1);
                StoryContentKt.showError(str, function0, composer, a2);
                break;
        }
        return Unit.INSTANCE;
    }
}
