/*
 * Stores the arguments of a BaseDashboardCard call so the call can be made again later. invoke
 * casts its first argument to Composer and returns Unit. It passes the captured modifier, limit,
 * icon, highlight flag, title and content in the order BaseDashboardCard takes them.
 */
package app.dashboard;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sk.o2.radost.user.dashboard.composables.BaseDashboardCardKt;

public final class BaseDashboardCardLambda implements Function2 {

    public final Modifier modifier;
    public final long limit;
    public final String icon;
    public final boolean $highlightedBorderAndIcon;
    public final String $title;
    public final ComposableLambdaImpl $content;

    public BaseDashboardCardLambda(Modifier modifier, long limit, String icon, boolean highlightedBorderAndIcon, String title, ComposableLambdaImpl content, int i) {
        this.modifier = modifier;
        this.limit = limit;
        this.icon = icon;
        this.$highlightedBorderAndIcon = highlightedBorderAndIcon;
        this.$title = title;
        this.$content = content;
    }


    @Override
    public Object invoke(Object o, Object o2) {
        Composer $composer = (Composer) o;
        ((Number) o2).intValue();

        // The flag word is built from the fixed constant 0x30C01 through updateChangedFlags. It
        // does not depend on any constructor argument, including i.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(0x30C01);
        BaseDashboardCardKt.BaseDashboardCard(modifier, limit, icon, $highlightedBorderAndIcon, $title, $content, $composer, $changed);
        return Unit.INSTANCE;
    }
}
