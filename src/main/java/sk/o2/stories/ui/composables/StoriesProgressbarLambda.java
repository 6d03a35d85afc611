/*
 * Replays a StoriesProgressbar call with the captured modifier and progress value. invoke casts
 * its first argument to Composer and returns Unit.
 */
package sk.o2.stories.ui.composables;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StoriesProgressbarLambda implements Function2 {

    public final Modifier $modifier;
    public final float $progress;

    public StoriesProgressbarLambda(Modifier modifier, float progress, int i) {
        $modifier = modifier;
        $progress = progress;
    }


    @Override
    public Object invoke(Object o, Object o2) {
        Composer $composer = (Composer) o;
        ((Number) o2).intValue();
        // The flag word is always updateChangedFlags(1), whatever the constructor's last argument
        // i was.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(1);
        StoriesProgressbarKt.StoriesProgressbar($modifier, $progress, $composer, $changed);
        return Unit.INSTANCE;
    }
}
