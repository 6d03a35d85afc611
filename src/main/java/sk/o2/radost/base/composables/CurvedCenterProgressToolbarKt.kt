/*
 * Builds a toolbar column with a 72dp row holding an optional back button, the app logo and a
 * trailing spacer, followed by a curved progress line filled according to branch. The back
 * button's measured size is kept in remembered state so that the spacers mirror it, which keeps
 * the logo centred under SpaceBetween. The curve is drawn in a ComposeView hosted by AndroidView.
 */
package sk.o2.radost.base.composables

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathMeasure
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize
import androidx.compose.ui.viewinterop.AndroidView
import sk.o2.radost.base.R
import sk.o2.radost.base.theme.horizontalPadding
import sk.o2.radost.base.theme.paleGreyBlue

@Composable
fun curvedCenterProgressToolbar(branch: Int, onBack: (() -> Unit)? = null, onAction: (() -> Unit)? = null) {
    Column(modifier = Modifier.fillMaxWidth().padding(top = 10.dp)) {
        curvedBackRow(
            onBack = onBack,
            onAction = onAction
        )
        // The factory only creates the ComposeView, while update calls setContent with the current
        // branch, so a changed branch reaches curveView through update.
        AndroidView(
            factory = { context -> ComposeView(context) },
            modifier = Modifier.fillMaxWidth().padding(horizontal = horizontalPadding),
            update = { view ->
                view.setContent {
                    curveView(branch)
                }
            }
        )
    }
}

@Composable
fun curvedBackRow(onBack: (() -> Unit)?, onAction: (() -> Unit)?) {
    val density = LocalDensity.current
    val touchTargetSize = LocalViewConfiguration.current.minimumTouchTargetSize
    val height = 72.dp
    // The state starts at the minimum touch target size so the spacers have a size before any
    // measurement, and remember keeps the measured value across recompositions.
    val properties = remember { mutableStateOf(BackButtonProperties(height, touchTargetSize)) }
    Row(
        modifier = Modifier.height(height).fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (onBack != null) {
            IconButton(
                onClick = onBack,
                modifier = Modifier.padding(start = 4.dp).onGloballyPositioned { coordinates ->
                    // Keep the measured back button size so the placeholder spacers match it
                    properties.value = BackButtonProperties(height, with(density) { coordinates.size.toSize().toDpSize() })
                }
            ) {
                Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
            }
        } else {
            // With no back button nothing is ever measured, so this spacer keeps the touch-target
            // default and still balances the trailing spacer.
            Spacer(modifier = Modifier.size(properties.value.backButtonSize))
        }
        val logoModifier: Modifier
        if (onAction != null) {
            logoModifier = Modifier.clickable { onAction() }
        } else {
            logoModifier = Modifier
        }
        Image(painter = painterResource(R.drawable.ic_app_logo), contentDescription = null, modifier = logoModifier)
        // This spacer mirrors the back button slot so that SpaceBetween puts the logo in the
        // middle.
        Spacer(modifier = Modifier.size(properties.value.backButtonSize).alignByBaseline())
    }
}

/**
 * The curved progress line under the toolbar: a shallow arc across the width, drawn pale, with its
 * first [progress] percent drawn over it in the primary colour.
 */
@Composable
fun curveView(progress: Int) {
    val trackColor = paleGreyBlue
    val progressColor = MaterialTheme.colors.primary
    Canvas(modifier = Modifier.fillMaxWidth().height(16.dp)) {
        val stroke = 4.dp.toPx()
        val path = Path().apply {
            moveTo(0f, stroke)
            // The curve starts and ends at y = stroke to leave room for the round caps. Its
            // control point at 2·height − stroke puts the midpoint at 0.25·4 + 0.5·28 + 0.25·4 =
            // 16dp for height 16dp and stroke 4dp, which is the canvas bottom.
            quadraticTo(size.width / 2, size.height * 2 - stroke, size.width, stroke)
        }
        drawPath(path, trackColor, style = Stroke(width = stroke, cap = StrokeCap.Round))
        // forceClosed is false, so length measures only the open arc and not a closing chord.
        val measure = PathMeasure().apply { setPath(path, false) }
        val done = Path()
        // Progress is clamped to 0..100 and taken as a share of arc length: 50 on a 300px arc cuts
        // at 150px, which is the centre by symmetry. startWithMoveTo begins the empty done path
        // with a move.
        measure.getSegment(0f, measure.length * progress.coerceIn(0, 100) / 100f, done, true)
        drawPath(done, progressColor, style = Stroke(width = stroke, cap = StrokeCap.Round))
    }
}
