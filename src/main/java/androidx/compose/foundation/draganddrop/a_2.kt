/*
 * Draws the cached drag-shadow GraphicsLayer held in x.a into the scope passed to invoke. The
 * selector w picks between a ContentDrawScope (case 0) and a plain DrawScope (any other value).
 */
package androidx.compose.foundation.draganddrop

import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.graphics.layer.GraphicsLayerKt

class a_2(@JvmField val x: CacheDrawScopeDragShadowCallback, @JvmField val w: Int) : Function1<Any?, Unit> {
    override fun invoke(p0: Any?) {
        when (w) {
            0 -> {
                val contentDrawScope = p0 as ContentDrawScope
                // The !! throws NullPointerException when no layer is cached. The other branch
                // throws IllegalArgumentException with a message instead.
                val layer = x.a!!
                GraphicsLayerKt.a(contentDrawScope, layer)
            }
            else -> {
                val drawScope: DrawScope = p0 as DrawScope
                val layer: GraphicsLayer = x.a ?: throw IllegalArgumentException("No cached drag shadow. Check if the drag source node was rendered first")
                GraphicsLayerKt.a(drawScope, layer)
            }
        }
    }
}
