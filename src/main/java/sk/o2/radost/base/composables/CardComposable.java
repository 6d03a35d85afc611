/*
 * Replays a CardKt.Card call each time invoke runs with a composer, using the stored modifier,
 * background color, border, shape and content lambda. Of the two flag words, only the first has
 * its lowest bit set and passes through updateChangedFlags; the second is forwarded as captured.
 */
package sk.o2.radost.base.composables;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CardComposable implements Function2 {
    public final Modifier modifier;
    public final long backgroundColor;
    public final BorderStroke border;
    public final Shape shape;
    /**
     * The card body is kept as a ComposableLambdaImpl and forwarded as is, so the replayed card
     * draws the same content.
     */
    public final ComposableLambdaImpl content;
    public final int changed;
    public final int changed2;

    public CardComposable(Modifier modifier, long backgroundColor, BorderStroke border, Shape shape, ComposableLambdaImpl content, int changed, int changed2) {
        this.modifier = modifier;
        this.backgroundColor = backgroundColor;
        this.border = border;
        this.shape = shape;
        this.content = content;
        this.changed = changed;
        this.changed2 = changed2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // With changed = 2, the first flags argument becomes updateChangedFlags(3), and changed2
        // follows it unchanged.
        CardKt.Card(modifier, backgroundColor, border, shape, content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), changed2);
        return Unit.INSTANCE;
    }
}
