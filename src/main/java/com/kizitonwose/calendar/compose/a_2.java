/*
 * Packs the arguments of one of two composable calls so Compose can invoke them later with a
 * Composer and a changed-flags integer. Each constructor fixes w and fills the shared slots.
 * invoke then reads w to choose between CalendarKt.b and ConsentDialogScreenKt.ConsentButtons,
 * casting the slots back to the types that constructor stored.
 */
package com.kizitonwose.calendar.compose;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import sk.o2.radost.intro.ui.consent.ConsentDialogScreenKt;

public final class a_2 implements Function2 {
    /**
     * The Object slots z, A, B and C hold different types per branch: for example, z is a Modifier
     * when w is 0 but a String otherwise. The casts in invoke only hold for instances built by the
     * matching constructor.
     */
    public final Object z;
    public final boolean x;
    public final Function4 y;
    public final Object C;
    public final Function4 D;
    public final Object A;
    /**
     * Set to 0 by the calendar constructor and 1 by the consent constructor. invoke treats every
     * non-zero value as the consent branch.
     */
    public final int w;
    public final Object B;

    @Override
    public final Object invoke(Object composer, Object changed) {
        // w selects which captured composable call this lambda performs
        switch (this.w) {
            case 0:
                Modifier modifier = (Modifier) this.z;
                CalendarState calendarState = (CalendarState) this.A;
                boolean flag = this.x;
                PaddingValues paddingValues = (PaddingValues) this.B;
                ContentHeightMode contentHeightMode = (ContentHeightMode) this.C;
                ComposableLambdaImpl composableLambdaImpl = (ComposableLambdaImpl) this.D;
                Function4 content = this.y;
                ((Number) changed).intValue();
                // The flags handed on are the fixed constant run through updateChangedFlags, not
                // the incoming changed value.
                CalendarKt.b(modifier, calendarState, flag, paddingValues, contentHeightMode, composableLambdaImpl, content, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(113246209));
                break;
            default:
                String first = (String) this.z;
                String second = (String) this.A;
                String third = (String) this.B;
                String fourth = (String) this.C;
                Function4 firstContent = this.y;
                Function4 secondContent = this.D;
                ((Number) changed).intValue();
                // Here the boolean comes first and the two Function4 values last, matching the
                // consent constructor's parameter order rather than the calendar one.
                ConsentDialogScreenKt.ConsentButtons(this.x, first, second, third, fourth, firstContent, secondContent, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
        }
        return Unit.INSTANCE;
    }

    public a_2(Modifier modifier, CalendarState calendarState, boolean flag, PaddingValues paddingValues, ContentHeightMode contentHeightMode, ComposableLambdaImpl composableLambdaImpl, Function4 content, int i) {
        this.w = 0;
        this.z = modifier;
        this.A = calendarState;
        this.x = flag;
        this.B = paddingValues;
        this.C = contentHeightMode;
        this.D = composableLambdaImpl;
        this.y = content;
    }

    public a_2(boolean flag, String first, String second, String third, String fourth, Function4 firstContent, Function4 secondContent, int i) {
        this.w = 1;
        this.x = flag;
        this.z = first;
        this.A = second;
        this.B = third;
        this.C = fourth;
        this.y = firstContent;
        this.D = secondContent;
    }
}
