/*
 * Keeps every argument of a TariffPlanClickableCard call and replays the call on invoke with the
 * given Composer. The arguments include plan data, selection state, optional icon and badge
 * resources and two click callbacks. Both flag words go through updateChangedFlags, unlike the
 * other replay lambdas here, which pass their mask untouched.
 */
package sk.o2.radost.base.composables;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TariffPlanLambda2 implements Function2 {
    public final long planId;

    public final String name;

    public final String price;

    public final String description;

    public final String validity;

    public final String footer;

    public final boolean highlighted;

    public final boolean selected;

    /**
     * Resource ids are boxed Integer values so a card can be built without them. A null is passed
     * on as it is.
     */
    public final Integer iconRes;

    public final Integer badgeRes;

    public final Function0 onClick;

    public final Function0 onLongClick;

    /**
     * changed and changedMask are two separate flag words, and each invoke turns both into fresh
     * flags.
     */
    public final int changed;

    public final int changedMask;

    public TariffPlanLambda2(long planId, String name, String price, String description, String validity, String footer, boolean highlighted, boolean selected, Integer iconRes, Integer badgeRes, Function0 onClick, Function0 onLongClick, int changed, int changedMask) {
        this.planId = planId;
        this.name = name;
        this.price = price;
        this.description = description;
        this.validity = validity;
        this.footer = footer;
        this.highlighted = highlighted;
        this.selected = selected;
        this.iconRes = iconRes;
        this.badgeRes = badgeRes;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.changed = changed;
        this.changedMask = changedMask;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The fields are copied to locals in the same order as the call's parameters, then passed
        // on unchanged.
        long planId = this.planId;
        String name = this.name;
        String price = this.price;
        String description = this.description;
        String validity = this.validity;
        String footer = this.footer;
        boolean highlighted = this.highlighted;
        boolean selected = this.selected;
        Integer iconRes = this.iconRes;
        Integer badgeRes = this.badgeRes;
        Function0 onClick = this.onClick;
        Function0 onLongClick = this.onLongClick;
        // The first flag word gets bit 0 set before updating, so 8 becomes 9. The second,
        // changedMask, is updated without setting any bit.
        TariffPlanKt.TariffPlanClickableCard(planId, name, price, description, validity, footer, highlighted, selected, iconRes, badgeRes, onClick, onLongClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changedMask));
        return Unit.INSTANCE;
    }
}
