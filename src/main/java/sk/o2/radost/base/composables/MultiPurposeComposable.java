/*
 * Packs two different replayable calls into one class: kind 0 replays
 * ButtonsKt.CustomContentButton and kind 1 replays TextFieldKt.SimpleTextField. Three loosely
 * typed fields change meaning with kind. contentValues holds either the padding or the
 * value-change callback. options holds either the content lambda or the keyboard options. content
 * holds either the click callback or the trailing content. invoke casts each field back according
 * to kind, then calls the target with the first flag word's low bit set and the second flag word
 * unchanged.
 */
package sk.o2.radost.base.composables;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MultiPurposeComposable implements Function2 {
    // 0: custom content button, otherwise: simple text field
    public final int kind;
    public final Modifier modifier;
    public final String text;
    public final Object contentValues;
    public final boolean enabled;
    public final Object options;
    /**
     * An int forwarded unchanged to both targets, as the fourth argument of the button and the
     * sixth of the text field.
     */
    public final int visualTransformation;
    /**
     * Typed as kotlin.Function, the common supertype of Function0 and Function2, so it can hold
     * either the click handler or the trailing content.
     */
    public final Function content;
    public final int changed;
    public final int changed2;

    /**
     * Sets kind 0. Note that contentLambda goes into options and onClick into content, crossing
     * the field names.
     */
    public MultiPurposeComposable(Modifier modifier, String text, boolean enabled, int visualTransformation, PaddingValues paddingValues, ComposableLambdaImpl contentLambda, Function0 onClick, int changed, int changed2) {
        this.kind = 0;
        this.modifier = modifier;
        this.text = text;
        this.enabled = enabled;
        this.visualTransformation = visualTransformation;
        this.contentValues = paddingValues;
        this.options = contentLambda;
        this.content = onClick;
        this.changed = changed;
        this.changed2 = changed2;
    }

    /**
     * Sets kind 1. onValueChange is stored in contentValues and keyboardOptions in options.
     */
    public MultiPurposeComposable(Modifier modifier, String text, Function1 onValueChange, boolean enabled, KeyboardOptions keyboardOptions, int visualTransformation, Function2 trailingContent, int changed, int changed2) {
        this.kind = 1;
        this.modifier = modifier;
        this.text = text;
        this.contentValues = onValueChange;
        this.enabled = enabled;
        this.options = keyboardOptions;
        this.visualTransformation = visualTransformation;
        this.content = trailingContent;
        this.changed = changed;
        this.changed2 = changed2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        switch (kind) {
            case 0:
                // kind is final and set only by the constructor that filled these fields, so each
                // of these casts matches the stored type.
                PaddingValues paddingValues = (PaddingValues) contentValues;
                ComposableLambdaImpl contentLambda = (ComposableLambdaImpl) options;
                Function0 onClick = (Function0) content;
                ((Number) changedArg).intValue();
                ButtonsKt.CustomContentButton(modifier, text, enabled, visualTransformation, paddingValues, contentLambda, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), changed2);
                break;
            default:
                Function1 onValueChange = (Function1) contentValues;
                KeyboardOptions keyboardOptions = (KeyboardOptions) options;
                Function2 trailingContent = (Function2) content;
                ((Number) changedArg).intValue();
                // With changed = 6, the text field receives updateChangedFlags(7) followed by
                // changed2 unchanged.
                TextFieldKt.SimpleTextField(modifier, text, onValueChange, enabled, keyboardOptions, visualTransformation, trailingContent, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), changed2);
                break;
        }
        return Unit.INSTANCE;
    }
}
