/*
 * Draws a bullet shape on a canvas when invoked, as a deferred drawing action. It gets an Outline
 * from the span for the stored size and a layout direction taken from the sign of $direction, then
 * draws it at $indent, centered vertically on $bottom. Each of the three Outline kinds has its own
 * drawing branch, and any other kind throws.
 */
package bullet;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.geometry.RoundRect;
import androidx.compose.ui.geometry.RoundRectKt;
import androidx.compose.ui.graphics.AndroidPath;
import androidx.compose.ui.graphics.AndroidPath_androidKt;
import androidx.compose.ui.graphics.Outline;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.text.platform.style.CustomBulletSpan;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import unnamed.HashCombiner;

public final class BulletSpanDrawer implements Function0 {
    public final float $bottom;
    public final Canvas $canvas;
    /**
     * Positive means left to right, zero or negative right to left. In the direct round-rect
     * branch it also sets which side of the indent the shape extends toward.
     */
    public final int $direction;
    public final int $indent;
    public final Paint $paint;
    public final long $pxSize;
    public final CustomBulletSpan this$0;

    public BulletSpanDrawer(CustomBulletSpan customBulletSpan, long pxSize, int direction, Canvas canvas, Paint paint, int indent, float bottom) {
        this.this$0 = customBulletSpan;
        this.$pxSize = pxSize;
        this.$direction = direction;
        this.$canvas = canvas;
        this.$paint = paint;
        this.$indent = indent;
        this.$bottom = bottom;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Outline outline = this.this$0.w.a(this.$pxSize, this.$direction > 0 ? LayoutDirection.Ltr : LayoutDirection.Rtl, this.this$0.z);
        Canvas canvas = this.$canvas;
        Paint paint = this.$paint;
        float indent = this.$indent;
        float bottom = this.$bottom;
        if (outline instanceof Outline.Generic) {
            // save and restore keep the translation from affecting later drawing on the same
            // canvas.
            canvas.save();
            Path path = ((Outline.Generic) outline).a;
            Rect bounds = path.getBounds();
            canvas.translate(indent, bottom - ((bounds.d - bounds.b) / 2.0f));
            if (!(path instanceof AndroidPath)) {
                // Only AndroidPath-backed paths can be drawn onto a platform Canvas; any other
                // Path implementation throws.
                throw new UnsupportedOperationException("Unable to obtain android.graphics.Path");
            }
            canvas.drawPath(((AndroidPath) path).a, paint);
            canvas.restore();
        } else if (outline instanceof Outline.Rounded) {
            RoundRect roundRect = ((Outline.Rounded) outline).a;
            if (RoundRectKt.c(roundRect)) {
                // The high 32 bits of the packed corner radius hold its x value.
                float cornerRadius = Float.intBitsToFloat((int) (roundRect.e >> 32));
                // Trace: direction 1, indent 10, roundRect.b() 8, roundRect.a() 6 and bottom 20
                // give left 10, top 17, right 18 and bottom 23. With direction -1 the right edge
                // becomes 2.
                canvas.drawRoundRect(indent, bottom - (roundRect.a() / 2.0f), (this.$direction * roundRect.b()) + indent, bottom + (roundRect.a() / 2.0f), cornerRadius, cornerRadius, paint);
            } else {
                // Otherwise the round rect is converted into a new path and drawn translated, as
                // in the generic case.
                AndroidPath androidPath = AndroidPath_androidKt.a();
                Path.s(androidPath, roundRect);
                canvas.save();
                canvas.translate(indent, bottom - (roundRect.a() / 2.0f));
                canvas.drawPath(androidPath.a, paint);
                canvas.restore();
            }
        } else {
            if (!(outline instanceof Outline.Rectangle)) {
                throw new NoWhenBranchMatchedException();
            }
            Rect rect = ((Outline.Rectangle) outline).a;
            // f is half of rect.d minus rect.b, so the rectangle spans f above and below $bottom.
            float f = (rect.d - rect.b) / 2.0f;
            canvas.drawRect(indent, bottom - f, HashCombiner.combine(rect.c, rect.a, this.$direction, indent), bottom + f, paint);
        }
        return Unit.INSTANCE;
    }
}
