/*
 * Holds the arguments for a call to one of two composable items that take the same value, click
 * callback and flags. Kind 0 calls the consent SettingsItem and any other kind calls the tariff
 * change DialogButton. The stored $changed has its lowest bit set before passing through
 * RecomposeScopeImplKt.a; for example, 4 becomes 5.
 */
package sk.o2.radost.settings.consent.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import sk.o2.radost.settings.tariffchange.dialog.TariffChangeDialogScreenKt;

public final class ConsentSettingsDialogContent implements Function2 {
    // 0: consent settings item, otherwise tariff change dialog item
    public final int kind;
    public final int $$changed;
    public final Function0 onClick;
    public final int $changed;

    /**
     * The argument order differs from the field order: the first int goes to $$changed, the third
     * to $changed, and the last selects kind.
     */
    public ConsentSettingsDialogContent(int value, Function0 function0, int changed, int kind) {
        this.kind = kind;
        this.$$changed = value;
        this.onClick = function0;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int kind = this.kind;
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        switch (kind) {
            case 0:
                {
                    int a = RecomposeScopeImplKt.a(this.$changed | 1);
                    ConsentManagementSettingsScreenKt.SettingsItem(this.$$changed, this.onClick, composer, a);
                    break;
                }
            default:
                {
                    int a2 = RecomposeScopeImplKt.a(this.$changed | 1);
                    TariffChangeDialogScreenKt.DialogButton(this.$$changed, this.onClick, composer, a2);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
