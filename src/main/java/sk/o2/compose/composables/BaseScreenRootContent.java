/*
 * Replays a BaseScreenRoot call with the status bar, color, edge-to-edge and navigation bar
 * arguments and the content lambda captured at construction, taking the Composer as the first
 * argument of invoke.
 */
package sk.o2.compose.composables;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BaseScreenRootContent implements Function2 {

    public final boolean lightStatusBar;
    public final long backgroundColor;
    public final long contentColor;
    public final boolean edgeToEdge;
    public final boolean lightNavigationBar;
    public final long navigationBarColor;
    public final ComposableLambdaImpl content;
    public final int changed;

    public BaseScreenRootContent(boolean lightStatusBar, long backgroundColor, long contentColor, boolean edgeToEdge, boolean lightNavigationBar, long navigationBarColor, ComposableLambdaImpl composableLambdaImpl, int i) {
        this.lightStatusBar = lightStatusBar;
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.edgeToEdge = edgeToEdge;
        this.lightNavigationBar = lightNavigationBar;
        this.navigationBarColor = navigationBarColor;
        this.content = composableLambdaImpl;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is only cast to Integer and null-checked; its value never affects
        // the flags passed on.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // changed | 1 sets the lowest bit before updateChangedFlags processes the word; for
        // example a stored 6 becomes 7 and a stored 1 stays 1.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        BaseScreenRootKt.BaseScreenRoot(this.lightStatusBar, this.backgroundColor, this.contentColor, this.edgeToEdge, this.lightNavigationBar, this.navigationBarColor, this.content, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
