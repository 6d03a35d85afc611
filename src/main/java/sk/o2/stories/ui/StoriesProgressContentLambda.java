/*
 * Recomposition entry for the story progress UI, with the constructor used fixing the variant. The
 * Function0 constructor sets variant 0, which renders StoryProgressIndicator with that callback.
 * The Modifier constructor sets variant 1, which renders StoriesProgressbar with that modifier.
 * Both replay the captured index, progress and count, and pass the saved changed bits ORed with 1
 * through updateChangedFlags.
 */
package sk.o2.stories.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import sk.o2.stories.ui.composables.StoriesProgressbarKt;

public final class StoriesProgressContentLambda implements Function2 {
    public final int variant;
    public final int index;
    public final float progress;
    public final int count;
    /**
     * target holds the callback for variant 0 and the modifier for variant 1, and each branch
     * casts it to match.
     */
    public final Object target;
    public final int changed;

    /**
     * This constructor always sets variant 0, so target holds the callback.
     */
    public StoriesProgressContentLambda(int index, float progress, int count, Function0 function0, int changed) {
        this.variant = 0;
        this.index = index;
        this.progress = progress;
        this.count = count;
        this.target = function0;
        this.changed = changed;
    }

    /**
     * This constructor always sets variant 1, so target holds the modifier.
     */
    public StoriesProgressContentLambda(Modifier modifier, int index, float progress, int count, int changed) {
        this.variant = 1;
        this.target = modifier;
        this.index = index;
        this.progress = progress;
        this.count = count;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                Function0 function0 = (Function0) this.target;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Example: changed = 4 gives 4 | 1 = 5 before updateChangedFlags.
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                StoriesScreenKt.StoryProgressIndicator(this.index, this.progress, this.count, function0, composer, flags);
                return Unit.INSTANCE;
            // Every variant other than 0 takes this branch, so a value outside 0 and 1 would also
            // cast target to Modifier.
            default:
                Composer progressComposer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                StoriesProgressbarKt.StoriesProgressbar((Modifier) this.target, this.index, this.progress, this.count, progressComposer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
