/*
 * Lays out a consent card as one tagged column. ConsentCard comes first and receives the icon,
 * title, collapse and visibility flags, the enabled flag and both callbacks. Below it,
 * ConsentCardLambda shows the message text and action inside an AnimatedVisibility driven by the
 * same isVisible flag. The column node is opened before either child is emitted and closed after
 * both, so the two children always share one column.
 */
package sk.o2.radost.base.composables

import androidx.compose.animation.AnimatedVisibilityKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnMeasurePolicy
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.PersistentCompositionLocalMap
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import sk.o2.compose.composables.withTag

/**
 * The flags and callbacks go to the card header, and message, messageRes and onAction go only to
 * the animated message block.
 */
class ConsentCardContent(
    val iconRes: Int,
    val titleRes: Int,
    val isCollapsible: Boolean,
    val isVisible: Boolean,
    val onDismiss: Function0<Unit>,
    val isEnabled: Boolean,
    val onChange: Function1<Boolean, Unit>,
    val message: String,
    val messageRes: Int,
    val onAction: Function0<Unit>
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, i: Int) {
        if (composer.q(i and 1, (i and 3) != 2)) {
            // The tag is applied on top of the SizeKt.s modifier, so the tag string stays on the
            // outer column whatever the children do.
            val modifier: Modifier = SizeKt.s(SizeKt.a).withTag("consentCardColumn")
            val policy: ColumnMeasurePolicy = ColumnKt.a(Arrangement.c, Alignment.Companion.m, composer, 0)
            val compositeKeyHash = composer.l().hashCode()
            val localMap: PersistentCompositionLocalMap = composer.o()
            val materializedModifier: Modifier = ComposedModifierKt.d(composer, modifier)
            val factory = ComposeUiNode.Companion.b
            // When composer.j() returns null, ComposablesKt.a() is called and a
            // NullPointerException is thrown, so no node is emitted in that case.
            if (composer.j() == null) {
                ComposablesKt.a()
                throw NullPointerException()
            }
            // Emit the column node and apply its measure policy, locals and modifier
            composer.D()
            if (composer.f()) {
                composer.E(factory)
            } else {
                composer.p()
            }
            Updater.a(composer, policy, ComposeUiNode.Companion.f)
            Updater.a(composer, localMap, ComposeUiNode.Companion.e)
            val setCompositeKeyHash = ComposeUiNode.Companion.g
            // The composite key hash is written only when composer.f() is true or the value from
            // composer.y() differs from the hash computed above.
            if (composer.f() || composer.y() != compositeKeyHash) {
                androidx.camera.core.impl.g_2.w(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            Updater.a(composer, materializedModifier, ComposeUiNode.Companion.d)
            // This call is not wrapped in the visibility animation, so it is emitted whether
            // isVisible is true or false.
            ConsentCard(
                this.iconRes,
                this.titleRes,
                this.isCollapsible,
                this.isVisible,
                this.onDismiss,
                this.isEnabled,
                this.onChange,
                composer,
                0
            )
            val content: ComposableLambdaImpl =
                ComposableLambdaKt.b(-2129249999, ConsentCardLambda(this.messageRes, this.message, this.onAction), composer)
            // isVisible, also passed to ConsentCard above, decides here whether the message block
            // built from ConsentCardLambda is shown.
            AnimatedVisibilityKt.b(
                ColumnScopeInstance.a,
                this.isVisible,
                null,
                null,
                null,
                null,
                content,
                composer,
                1572870,
                30
            )
            // composer.s() pairs with the composer.D() that opened the column, and every child
            // above has to be emitted between the two calls.
            composer.s()
        } else {
            composer.F()
        }
    }
}
