/*
 * Builds the decoration box of a bordered text field. Given the inner text field slot, it wraps it
 * in a full-size Card with a border stroke built from the current border color and width states,
 * and hands the label, hint and inner field to TextFieldCardContent to lay out inside the card.
 */
package sk.o2.radost.base.composables

import androidx.compose.foundation.BorderStrokeKt
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

class BorderedTextFieldLambda(
    val borderWidthState: State<Dp>,
    val borderColorState: State<Color>,
    val label: String,
    val hint: String?
) : Function3<Function2<Composer, Int, Unit>, Composer, Int, Unit> {

    override fun invoke(innerTextField: Function2<Composer, Int, Unit>, composer: Composer, i: Int) {
        var i2 = i
        // When i has neither bit under mask 6 set, bit 4 or bit 2 is added depending on what
        // composer.A returns for innerTextField, so an incoming 0 becomes 4 or 2.
        if ((i and 6) == 0) {
            i2 = i2 or (if (composer.A(innerTextField)) 4 else 2)
        }
        // The second argument is false only when the bits under mask 19 equal 18: i2 = 18 gives
        // false and i2 = 20 gives true. The q result chooses between drawing the card and calling
        // F.
        if (composer.q(i2 and 1, (i2 and 19) != 18)) {
            val fillModifier: FillElement = SizeKt.a
            // Both states are read here on every run, so a changed width or color is used the next
            // time this lambda executes.
            val borderWidth = this.borderWidthState.value.w
            Card(
                fillModifier,
                0L,
                BorderStrokeKt.a(this.borderColorState.value.a, borderWidth),
                null,
                ComposableLambdaKt.b(228958120, TextFieldCardContent(this.label, this.hint, innerTextField, 0), composer),
                composer,
                24582,
                10
            )
        } else {
            composer.F()
        }
    }
}
