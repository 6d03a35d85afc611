/*
 * Recomposition entry for a single story page. It replays StoryPage with the player, item,
 * position, flags and callbacks captured when the page was first composed. The changed bits saved
 * at creation are ORed with 1 and passed through updateChangedFlags.
 */
package sk.o2.stories.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.media3.common.Player;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StoriesPlayerContentLambda implements Function2 {
    public final Player player;
    public final StoryViewItem item;
    public final int index;
    /**
     * index and total are forwarded to StoryPage unchanged, and no range check is made here.
     */
    public final int total;
    public final boolean isSelected;
    public final boolean isPlaying;
    public final Function0 onAction;
    public final Function1 onFirstValue;
    public final Function1 onSecondValue;
    /**
     * Holds the changed bits from the original call, so a replay builds on them, for example 6 | 1
     * = 7.
     */
    public final int changed;

    public StoriesPlayerContentLambda(Player player, StoryViewItem item, int index, int total, boolean isSelected, boolean isPlaying, Function0 onAction, Function1 onFirstValue, Function1 onSecondValue, int changed) {
        this.player = player;
        this.item = item;
        this.index = index;
        this.total = total;
        this.isSelected = isSelected;
        this.isPlaying = isPlaying;
        this.onAction = onAction;
        this.onFirstValue = onFirstValue;
        this.onSecondValue = onSecondValue;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        StoriesScreenKt.StoryPage(this.player, this.item, this.index, this.total, this.isSelected, this.isPlaying, this.onAction, this.onFirstValue, this.onSecondValue, composer, flags);
        return Unit.INSTANCE;
    }
}
