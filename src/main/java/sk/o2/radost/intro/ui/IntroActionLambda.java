/*
 * Holds a target and an argument typed as Object whose real types depend on kind, casts both on
 * each invoke and always returns Unit. Kind 0 expects a CoroutineScope and a PagerState; any other
 * kind expects a Function1 and a RadostTariff.
 */
package sk.o2.radost.intro.ui;

import androidx.compose.foundation.pager.PagerState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import sk.o2.radost.tariff.RadostTariff;

// Kind 0 launches the pager coroutine in the given scope, any other kind passes the tariff to the callback.
public final class IntroActionLambda implements Function0 {
    public final Object target;
    public final Object argument;
    public final int kind;

    /**
     * The order is kind, then target, then argument. Objects that do not match the kind fail with
     * a ClassCastException only when invoke runs, not here.
     */
    public IntroActionLambda(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Object obj = this.target;
        int i = this.kind;
        Object obj2 = this.argument;
        switch (i) {
            case 0:
                {
                    final CoroutineScope scope = (CoroutineScope) obj;
                    final PagerState pagerState = (PagerState) obj2;
                    float dimension = IntroScreenKt.dimension;
                    // A new ScreenBody coroutine body capturing pagerState is built on every
                    // invoke.
                    BuildersKt.c(scope, null, null, new IntroScreenKt$ScreenBody$1$3$1$1$1(pagerState, null), 3);
                    return unit;
                }
            default:
                {
                    final Function1 onTariffInfoClick = (Function1) obj;
                    final RadostTariff tariff = (RadostTariff) obj2;
                    onTariffInfoClick.invoke(tariff);
                    return unit;
                }
        }
    }
}
