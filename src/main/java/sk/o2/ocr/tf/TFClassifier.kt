/*
 * Declares the classifier interface, which holds only the Recognition result type with an optional
 * id, title, confidence and location.
 */
package sk.o2.ocr.tf

import android.graphics.RectF

interface TFClassifier {

    class Recognition(
        val id: String?,
        val title: String?,
        val confidence: Float?,
        /** Optional location within the source image for the location of the recognized object. */
        val location: RectF?
    ) {
        override fun toString(): String {
            var resultString = ""
            if (id != null) {
                resultString += "[$id] "
            }

            if (title != null) {
                resultString += "$title "
            }

            if (confidence != null) {
                // A confidence of 0.873 is written as "(87.3%) ".
                resultString += String.format("(%.1f%%) ", confidence * 100.0f)
            }

            if (location != null) {
                resultString += location.toString() + " "
            }

            // Trimming drops the trailing space left by the last part, and an all-null Recognition
            // yields an empty string.
            return resultString.trim { it <= ' ' }
        }
    }

}
