/*
 * Draws a translucent overlay over the whole view with an uncovered circle in its center. The
 * paint and path are built once by every constructor, and each draw rebuilds the path from the
 * current view size.
 */
package com.bribetra.android.dot.face.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.bribetra.android.dot.face.R;

/**
 * {@link View} that covers its area with an overlay color, leaving a centered circle uncovered.
 */
public class FaceCircleOverlayView extends View {

    private Paint paint;
    private Path path;

    private void initPaints(Context context) {
        int transparentBackground = context.getColor(R.color.dot_face_capture_background_overlay);
        paint = new Paint();
        paint.setColor(transparentBackground);
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        // With even-odd filling, the area where the circle overlaps the rectangle is covered twice
        // and stays unfilled, which cuts the circular hole.
        path.setFillType(Path.FillType.EVEN_ODD);
    }

    public FaceCircleOverlayView(Context context) {
        super(context);
        initPaints(context);
    }

    public FaceCircleOverlayView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints(context);
    }

    public FaceCircleOverlayView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints(context);
    }

    @Override
    public void onDraw(Canvas canvas) {
        float cx = getWidth() / 2.f;
        float cy = getHeight() / 2.f;
        // The radius scales with the shorter side, so the circle always fits. For example, an
        // 800x600 view gets a radius of 0.375 × 600 = 225, a circle 75% as wide as the short side.
        float radius = 0.375f * Math.min(getWidth(), getHeight());

        // The path is reused on every draw, so it must be cleared first. Otherwise shapes from
        // earlier frames would pile up and size changes would leave stale geometry.
        path.reset();
        path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        path.addCircle(cx, cy, radius, Path.Direction.CW);

        canvas.drawPath(path, paint);
    }
}
