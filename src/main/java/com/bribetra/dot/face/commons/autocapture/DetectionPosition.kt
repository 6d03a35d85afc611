/*
 * Holds a detection's center point and its size as a ratio to the image's shorter side, with
 * equality and hashing based on both values.
 */
package com.bribetra.dot.face.commons.autocapture

import com.bribetra.dot.core.geometry.PointDouble

class DetectionPosition(val center: PointDouble, val sizeToImageShorterSideRatio: Double) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is DetectionPosition) {
            return false
        }

        if (center != other.center) {
            return false
        }

        // Double compareTo treats NaN as equal to NaN and 0.0 as different from -0.0, matching the
        // Double.hashCode used below.
        return sizeToImageShorterSideRatio.compareTo(other.sizeToImageShorterSideRatio) == 0
    }

    override fun hashCode(): Int {
        var result = center.hashCode()
        result = 31 * result + sizeToImageShorterSideRatio.hashCode()
        return result
    }

    override fun toString(): String {
        return "DetectionPosition(center=$center, sizeToImageShorterSideRatio=$sizeToImageShorterSideRatio)"
    }
}
