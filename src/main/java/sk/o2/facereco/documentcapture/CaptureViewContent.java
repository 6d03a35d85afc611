/*
 * Replays either DocumentCaptureView for kind 0 or FaceCaptureView for any other kind, with the
 * same modifier, onCaptured and onClose callbacks, taking the Composer as the first argument of
 * invoke.
 */
package sk.o2.facereco.documentcapture;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import sk.o2.facereco.facecapture.FaceCaptureViewKt;

public final class CaptureViewContent implements Function2 {

    // 0 shows the document capture view, any other value the face capture view.
    public final int kind;
    public final Modifier modifier;
    public final Function1 onCaptured;
    public final Function0 onClose;

    /**
     * The fourth int is not stored; kind comes from the last one, i2.
     */
    public CaptureViewContent(Modifier modifier, Function1 function1, Function0 function0, int i, int i2) {
        this.kind = i2;
        this.modifier = modifier;
        this.onCaptured = function1;
        this.onClose = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        // The Integer argument is only cast and null-checked; both branches build their flags from
        // the constant 7 instead, so the value passed never matters.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (i) {
            case 0:
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(7);
                DocumentCaptureViewKt.DocumentCaptureView(this.modifier, this.onCaptured, this.onClose, composer, changedFlags);
                return Unit.INSTANCE;
            default:
                int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(7);
                FaceCaptureViewKt.FaceCaptureView(this.modifier, this.onCaptured, this.onClose, composer, changedFlags2);
                return Unit.INSTANCE;
        }
    }
}
