/*
 * Stores the arguments of one TextFieldKt.AnimatedLabelTextField call and repeats that call on
 * invoke, returning Unit.a.
 */
package sk.o2.radost.base.composables;

import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.input.VisualTransformation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextFieldContent implements Function2 {
    public final boolean $enabled;
    public final String $label;
    public final Function1 $onValueChange;
    public final KeyboardOptions $options;
    /**
     * An int passed as the seventh argument of AnimatedLabelTextField, between $options and
     * $transformation.
     */
    public final int $this_with;
    public final VisualTransformation $transformation;
    public final String $value;
    public final Modifier $modifier;
    public final int $$changed;
    public final String $supportingText;
    public final int $$default;

    /**
     * The three Strings go to $value, $label and $supportingText, and the three ints to
     * $this_with, $$changed and $$default. invoke uses the same order, so an argument mix-up here
     * compiles and reaches the text field as given.
     */
    public TextFieldContent(Modifier modifier, String str, Function1 function1, boolean z, String str2, KeyboardOptions keyboardOptions, int i, VisualTransformation visualTransformation, String str3, int i2, int i3) {
        this.$modifier = modifier;
        this.$value = str;
        this.$onValueChange = function1;
        this.$enabled = z;
        this.$label = str2;
        this.$options = keyboardOptions;
        this.$this_with = i;
        this.$transformation = visualTransformation;
        this.$supportingText = str3;
        this.$$changed = i2;
        this.$$default = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // $$changed gains bit 0, so 10 becomes 11; $$default is passed as stored.
        TextFieldKt.AnimatedLabelTextField(this.$modifier, this.$value, this.$onValueChange, this.$enabled, this.$label, this.$options, this.$this_with, this.$transformation, this.$supportingText, (Composer) obj, RecomposeScopeImplKt.a(this.$$changed | 1), this.$$default);
        return Unit.a;
    }
}
