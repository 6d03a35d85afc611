/*
 * Wraps a bitmap for one of two composable paths: variant 0 draws it directly through ImageKt.b,
 * and variant 1 hands it to DocumentReviewScreenKt.ImagePreview.
 */
package sk.o2.radost.onboarding.facereco.documentreview;

import android.graphics.Bitmap;

import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.AndroidImageBitmap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Variant 0 draws the bitmap filling its bounds; variant 1 restarts the image preview composition.
public final class DocumentReviewImageContent implements Function2 {
    public final int variant;
    public final Bitmap image;

    /**
     * The two-argument form sets variant 1, the ImagePreview path.
     */
    public DocumentReviewImageContent(int flags, Bitmap bitmap) {
        this.variant = 1;
        this.image = bitmap;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        switch (this.variant) {
            case 0: {
                int changed = (Integer) changedArg;
                // For changed = 2 the arguments are 0 and false; for changed = 3 they are 1 and
                // true. When q returns false, F is called instead of drawing.
                if (composer.q(changed & 1, (changed & 3) != 2)) {
                    // A new AndroidImageBitmap wrapper is made around the same Bitmap on each
                    // drawing pass.
                    ImageKt.b(new AndroidImageBitmap(this.image), SizeKt.b, composer, 432, 248);
                } else {
                    composer.F();
                }
                return Unit.INSTANCE;
            }
            default:
                DocumentReviewScreenKt.ImagePreview(this.image, composer, RecomposeScopeImplKt.a(1));
                return Unit.INSTANCE;
        }
    }

    /**
     * The one-argument form sets variant 0, the direct drawing path.
     */
    public DocumentReviewImageContent(Bitmap bitmap) {
        this.variant = 0;
        this.image = bitmap;
    }
}
