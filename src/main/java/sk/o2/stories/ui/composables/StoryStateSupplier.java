/*
 * A no-argument supplier whose result depends on kind. Kind 0 returns u() of a LottieAnimatable,
 * kind 1 returns e() of an Animatable as a Float, and any other kind wraps a DrawablePainter in a
 * new DrawablePainter$callback$2$1. value must hold the type its kind expects, or the cast fails.
 */
package sk.o2.stories.ui.composables;

import androidx.compose.animation.core.Animatable;
import androidx.compose.foundation.shape.RoundedCornerShape;

import com.airbnb.lottie.compose.LottieAnimatable;
import com.airbnb.lottie.compose.LottieAnimationState;
import com.google.accompanist.drawablepainter.DrawablePainter;
import com.google.accompanist.drawablepainter.DrawablePainter$callback$2$1;

import kotlin.jvm.functions.Function0;

public final class StoryStateSupplier implements Function0 {

    public final int kind;
    public final Object value;

    public StoryStateSupplier(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Object value = this.value;
        switch (i) {
            case 0: {
                LottieAnimationState state = (LottieAnimatable) value;
                // Reading cornerShape is a static field access, so StoryContentKt is initialised
                // before u is called.
                RoundedCornerShape roundedCornerShape = StoryContentKt.cornerShape;
                return state.u();
            }
            case 1:
                Object animatable = ((Animatable) value).e();
                return Float.valueOf(((Number) animatable).floatValue());
            default:
                return new DrawablePainter$callback$2$1((DrawablePainter) value);
        }
    }
}
