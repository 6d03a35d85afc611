/*
 * Builds the decoration box of a plain text field card. Given the inner text field slot, it places
 * a full-size Card without a border, and its content receives the label, the extra content lambda
 * and the inner field. It applies the same bit checks as the bordered variant before drawing.
 */
package sk.o2.radost.base.composables

import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaKt

/**
 * label and content are captured once and passed into the card body on every run.
 */
class TextFieldCardLambda(
    val label: String,
    val content: Function2<Composer, Int, Unit>
) : Function3<Function2<Composer, Int, Unit>, Composer, Int, Unit> {

    override fun invoke(innerTextField: Function2<Composer, Int, Unit>, composer: Composer, i: Int) {
        var i2 = i
        // When no bit under mask 6 is set, bit 4 or bit 2 is added depending on composer.A for
        // innerTextField, so 0 becomes 4 or 2.
        if ((i2 and 6) == 0) {
            i2 = i2 or (if (composer.A(innerTextField)) 4 else 2)
        }
        // The card is drawn unless the bits under mask 19 equal 18, as with i2 = 18; in that case
        // F is called instead.
        if (composer.q(i2 and 1, (i2 and 19) != 18)) {
            // The third argument is null here, where the bordered variant passes a border stroke,
            // so this card is drawn without a border.
            Card(
                SizeKt.a,
                0L,
                null,
                null,
                ComposableLambdaKt.b(
                    1393165815,
                    androidx.compose.foundation.gestures.i_2(this.label, this.content, innerTextField, 4),
                    composer
                ),
                composer,
                24582,
                14
            )
        } else {
            composer.F()
        }
    }
}
