/*
 * Animates an Android view to a target point over a fixed duration and lets a running animation be
 * cancelled. animateTo starts a ViewPropertyAnimator with a MoveAnimationListener built from this
 * mover and stores it in animator. cancel stops whatever animator was stored last.
 */
package com.bribetra.dot.detection;

import android.view.View;
import android.view.ViewPropertyAnimator;

import com.bribetra.dot.core.geometry.PointFloat;

import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class ViewMover implements PositionAnimator {

    /**
     * Applied to every animation that animateTo starts.
     */
    public final long durationMillis;

    /**
     * Stored with the mover; the listener built from this mover can reach it.
     */
    public final Function0 onEnd;

    public final View view;

    /**
     * Only stores the view, duration and callback; no animation starts until animateTo is called.
     */
    public ViewMover(View view, long durationMillis, Function0 onEnd) {
        int parseInt = Integer.parseInt("68");
        StringsKt.q(new byte[]{});
        int parseInt1 = Integer.parseInt("-31");
        byte b1 = (byte) (parseInt1 + 142);
        byte b2 = (byte) (parseInt1 + 141);
        byte b3 = (byte) (parseInt1 + 136);
        StringsKt.q(new byte[]{b1, b2, (byte) (parseInt1 + 96), b2, b3, (byte) (parseInt1 + 140),
                (byte) (parseInt1 + 128), (byte) (parseInt1 + 147), b3, b1, b2, (byte) (parseInt1 + 100), b2,
                (byte) (parseInt1 + 131)});
        this.view = view;
        this.durationMillis = durationMillis;
        this.onEnd = onEnd;
    }

    @Override
    public final void animateTo(PointFloat startPosition, PointFloat endPosition) {
        int parseInt = Integer.parseInt("87");
        byte b = (byte) (parseInt + 28);
        byte b1 = (byte) (parseInt + 24);
        byte b2 = (byte) (parseInt + 18);
        StringsKt.q(new byte[]{b, b1, (byte) (parseInt + 30), (byte) (parseInt + 27), (byte) (parseInt + 12),
                (byte) (parseInt + 14), (byte) (parseInt - 7), b1, b, b2, (byte) (parseInt + 29), b2, b1,
                (byte) (parseInt + 23)});
        int parseInt1 = Integer.parseInt("6");
        byte b3 = (byte) (parseInt1 + 110);
        byte b5 = (byte) (parseInt1 + 105);
        byte b6 = (byte) (parseInt1 + 99);
        StringsKt.q(new byte[]{b3, (byte) (parseInt1 + 91), (byte) (parseInt1 + 108), (byte) (parseInt1 + 97),
                (byte) (parseInt1 + 95), b3, (byte) (parseInt1 + 74), b5, (byte) (parseInt1 + 109), b6, b3, b6, b5,
                (byte) (parseInt1 + 104)});
        // The x and y calls move the view from where it currently is to endPosition, over
        // durationMillis.
        ViewPropertyAnimator it = this.view.animate().x(endPosition.x).y(endPosition.y).setDuration(this.durationMillis).setListener(new MoveAnimationListener(this));
        it.start();
        // Kept so cancel can reach it; each call overwrites the previously stored animator.
        this.animator = it;
    }

    @Override
    public final void cancel() {
        ViewPropertyAnimator viewPropertyAnimator = this.animator;
        // Before the first animateTo the field is null, so cancel then does nothing.
        if (viewPropertyAnimator != null) {
            viewPropertyAnimator.cancel();
        }
    }

    /**
     * Last animator started by animateTo; null until the first call.
     */
    public ViewPropertyAnimator animator;
}
