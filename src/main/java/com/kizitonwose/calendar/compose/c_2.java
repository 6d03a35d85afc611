/*
 * Holds the seven arguments of a CalendarKt.a call plus its changed and default flags, so Compose
 * can re-run that call later. invoke hands the stored arguments back with the Composer it
 * receives.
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

public final class c_2 implements Function2 {
    public final Modifier w;
    public final CalendarState x;
    public final boolean y;
    public final PaddingValues z;
    public final ContentHeightMode A;
    public final ComposableLambdaImpl B;
    public final Function4 C;
    public final int D;
    public final int E;

    public c_2(Modifier modifier, CalendarState calendarState, boolean flag, PaddingValues paddingValues, ContentHeightMode contentHeightMode, ComposableLambdaImpl composableLambdaImpl, Function4 function4, int changedFlags, int defaultFlags) {
        this.w = modifier;
        this.x = calendarState;
        this.y = flag;
        this.z = paddingValues;
        this.A = contentHeightMode;
        this.B = composableLambdaImpl;
        this.C = function4;
        // D keeps the caller's changed bits and E the default-parameter bits, both stored exactly
        // as given.
        this.D = changedFlags;
        this.E = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Number) changed).intValue();
        // D | 1 always sets the lowest bit before updateChangedFlags, so a stored D of 6 becomes
        // 7, while E is passed through untouched.
        CalendarKt.a(this.w, this.x, this.y, this.z, this.A, this.B, this.C, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.D | 1), this.E);
        return Unit.INSTANCE;
    }
}
