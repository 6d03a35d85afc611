/*
 * Derives scroll or drawer progress values as boxed Floats, chosen by kind. Kinds 0 and 1 read an
 * int from the ScrollState and scale it against limit. Kind 2, set by the DrawerState constructor,
 * maps a drawer float onto the range 0 to 1.
 */
package sk.o2.radost.user.dashboard;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.PaddingValuesImpl;
import androidx.compose.material.DrawerKt;
import androidx.compose.material.DrawerState;
import androidx.compose.runtime.SnapshotMutableIntStateImpl;

import kotlin.jvm.functions.Function0;
import kotlin.ranges.RangesKt;

public final class DashboardScrollProgress implements Function0 {
    public final int kind;
    public final float limit;
    public final Object source;

    public DashboardScrollProgress(float f, DrawerState drawerState) {
        this.kind = 2;
        this.limit = f;
        this.source = drawerState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ScrollState scrollState = (ScrollState) this.source;
                PaddingValuesImpl paddingValuesImpl = DashboardScreenKt.ContentPadding;
                // Negates the int and clamps it between minus limit (truncated to int) and 0. With
                // limit 100, a reading of 30 gives -30.0 and 250 gives -100.0. A negative limit
                // makes the lower bound exceed 0, and coerceIn then throws.
                return Float.valueOf(RangesKt.coerceIn(-((SnapshotMutableIntStateImpl) scrollState.a).g(), -((int) this.limit), 0));
            case 1:
                ScrollState scrollState2 = (ScrollState) this.source;
                PaddingValuesImpl paddingValuesImpl2 = DashboardScreenKt.ContentPadding;
                // Divides by limit and clamps to 0..1: 50 over 200 gives 0.25, and 300 over 200
                // gives 1.0.
                return Float.valueOf(RangesKt.coerceIn(((SnapshotMutableIntStateImpl) scrollState2.a).g() / this.limit, 0.0f, 1.0f));
            default:
                float offset = ((DrawerState) this.source).a.e();
                float f = DrawerKt.a;
                float f2 = 0.0f;
                // This equals (limit - offset) / limit. With limit -300, an offset of -300 gives
                // 0, -150 gives 0.5 and 0 gives 1; the two checks below then clamp the result to
                // 0..1.
                float f3 = (offset - this.limit) / (0.0f - this.limit);
                if (!(f3 < 0.0f)) {
                    f2 = f3;
                }
                return Float.valueOf(f2 > 1.0f ? 1.0f : f2);
        }
    }

    public DashboardScrollProgress(ScrollState scrollState, float f, int i) {
        this.kind = i;
        this.source = scrollState;
        this.limit = f;
    }
}
