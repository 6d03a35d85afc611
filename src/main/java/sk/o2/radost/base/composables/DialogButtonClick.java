/*
 * Runs the secondary-button callback of a dialog style when invoked, returning Unit.
 */
package sk.o2.radost.base.composables;

import androidx.compose.foundation.layout.PaddingValues;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DialogButtonClick implements Function0 {

    public final DialogStyle style;

    /**
     * 0 treats style as DialogStyle.Negative, and any other value treats it as
     * DialogStyle.Positive.
     */
    public final int kind;

    public DialogButtonClick(DialogStyle style, int kind) {
        this.kind = kind;
        this.style = style;
    }

    @Override
    public final Object invoke() {
        int parentType = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (parentType) {
            case 0:
                DialogStyle negStyle = this.style;
                PaddingValues dialogContentPadding = DialogContainerKt.getContentPadding();
                // The cast throws ClassCastException if style is not the subtype that kind
                // selects.
                DialogStyle.Negative negativeStyle = (DialogStyle.Negative) negStyle;
                Function0 onClick = negativeStyle.getOnSecondaryButtonClick();
                // A null secondary-button callback is allowed: the click then does nothing and
                // still returns Unit.
                if (onClick != null) {
                    onClick.invoke();
                }
                return unit;
            default:
                DialogStyle positiveStyle = this.style;
                PaddingValues paddingValue = DialogContainerKt.getContentPadding();
                DialogStyle.Positive positiveStyle1 = (DialogStyle.Positive) positiveStyle;
                // Same as the negative branch, but the callback is read from the Positive subtype.
                Function0 onClick1 = positiveStyle1.getOnSecondaryButtonClick();
                if (onClick1 != null) {
                    onClick1.invoke();
                }
                return unit;
        }
    }
}
