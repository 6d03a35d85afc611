package com.bribetra.android.commons.geometry;

import android.graphics.Rect;

import com.bribetra.android.commons.geometry.model.RelativeRect;
import com.bribetra.android.commons.image.model.ImageRotation;

/**
 * Maps a RelativeRect to an android Rect for a given ImageRotation.
 */
public interface RelativeRectConverter {

    /**
     * Converts relative rect to absolute rect and rotates it according to the image rotation.
     */
    Rect convert(RelativeRect relativeRect, ImageRotation imageRotation);
}
