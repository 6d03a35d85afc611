/*
 * Lays out a tariff plan block as one column holding a notice and a purchase surface.
 * TariffPlanNotice shows the title, subtitle, description and price. TariffPlanSurface shows the
 * period, the same price and the action label, and gets a click callback stored in the composer's
 * slot. The column node is opened before both children and closed after them.
 */
package sk.o2.radost.base.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnMeasurePolicy
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.PersistentCompositionLocalMap
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import unnamed.ClickCallback

/**
 * price feeds both children, title, subtitle and description go only to the notice, and period and
 * actionLabel go only to the surface.
 */
class TariffPlanContent(
    val title: String,
    val subtitle: String,
    val description: String,
    val price: Long,
    val period: String,
    val actionLabel: String
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, i: Int) {
        if (composer.q(i and 1, (i and 3) != 2)) {
            val policy: ColumnMeasurePolicy = ColumnKt.a(Arrangement.c, Alignment.Companion.m, composer, 0)
            val compositeKeyHash = composer.l().hashCode()
            val localMap: PersistentCompositionLocalMap = composer.o()
            val modifier: Modifier = ComposedModifierKt.d(composer, Modifier.Companion.w)
            val factory = ComposeUiNode.Companion.b
            // When composer.j() returns null, ComposablesKt.a() runs and a NullPointerException is
            // thrown before any node is emitted.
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
            // The key hash is written only when composer.f() is true or composer.y() returns a
            // value different from compositeKeyHash.
            if (composer.f() || composer.y() != compositeKeyHash) {
                androidx.camera.core.impl.g_2.w(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            Updater.a(composer, modifier, ComposeUiNode.Companion.d)
            TariffPlanNotice(this.title, this.subtitle, this.description, this.price, composer, 0)
            // The callback is created only while the slot holds the empty marker
            // Composer.Companion.a. After that the stored ClickCallback(29) is returned on every
            // run, since nothing here would cause it to be replaced.
            var remembered = composer.y()
            if (remembered == Composer.Companion.a) {
                remembered = ClickCallback(29)
                composer.r(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            val callback = remembered as () -> Unit
            // The same callback object reaches TariffPlanSurface on every run, so the surface
            // never sees a different callback.
            TariffPlanSurface(this.period, this.price, callback, this.actionLabel, composer, 384)
            // composer.s() pairs with composer.D() above and has to come after both children.
            composer.s()
        } else {
            composer.F()
        }
    }
}
