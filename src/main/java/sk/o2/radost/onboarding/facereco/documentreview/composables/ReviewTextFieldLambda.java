/*
 * Holds the arguments of one ReviewTextField call so that the same call can be run again later
 * with a fresh Composer. The constructor captures the text, placeholder, validation status, both
 * callbacks, the length limit and two flag ints. invoke calls ReviewTextFieldKt.ReviewTextField
 * with those stored values unchanged, except that the stored changed flags get their lowest bit
 * set first.
 */
package sk.o2.radost.onboarding.facereco.documentreview.composables;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import sk.o2.facereco.documentreview.FieldInputValidationStatus;

public final class ReviewTextFieldLambda implements Function2 {
    public final Function1 onFocusChange;
    public final int maxLength;
    public final Function1 onValueChange;
    public final FieldInputValidationStatus validationStatus;
    public final String placeholder;
    public final String text;
    public final int changed;
    public final int defaultFlags;

    public ReviewTextFieldLambda(String text, String placeholder, FieldInputValidationStatus validationStatus,
                                 Function1 onValueChange, int maxLength, Function1 onFocusChange,
                                 int changed, int defaultFlags) {
        this.text = text;
        this.placeholder = placeholder;
        this.validationStatus = validationStatus;
        this.onValueChange = onValueChange;
        this.maxLength = maxLength;
        this.onFocusChange = onFocusChange;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        ((Integer) changed).getClass();
        int i = this.changed;
        // Setting bit 0 before updateChangedFlags turns a stored 0 into 1 and a stored 6 into 7.
        // defaultFlags is forwarded as stored.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(i | 1);
        ReviewTextFieldKt.ReviewTextField(text, placeholder, validationStatus, onValueChange, maxLength, onFocusChange, c, updatedChanged, defaultFlags);
        return Unit.INSTANCE;
    }
}
