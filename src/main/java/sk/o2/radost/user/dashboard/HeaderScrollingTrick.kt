/*
 * One FastOutSlowInInterpolator instance, shared within this module as a top-level value.
 */
package sk.o2.radost.user.dashboard

import androidx.interpolator.view.animation.FastOutSlowInInterpolator

internal val interpolator = FastOutSlowInInterpolator()
