package sk.o2.radost.onboarding.view

import android.graphics.RectF

/**
 * Represents all relevant properties of an overlay that obscures the camera canvas: its size and
 * the view finder rectangle that is presented to the user.
 */
data class CameraOverlayProperties(val width: Float, val height: Float, val viewFinderRect: RectF)
