package sk.o2.conductor.changehandler

import android.animation.TimeInterpolator
import android.view.animation.LinearInterpolator
import androidx.interpolator.view.animation.FastOutSlowInInterpolator

/**
 * Interpolators shared by the app's change handlers: movement eases out of and into rest, fades
 * run at an even pace.
 */
internal val translationInterpolator: TimeInterpolator = FastOutSlowInInterpolator()

internal val alphaInterpolator: TimeInterpolator = LinearInterpolator()

val changeHandlerInterpolator: TimeInterpolator = FastOutSlowInInterpolator()

val fadeInterpolator: TimeInterpolator = LinearInterpolator()
