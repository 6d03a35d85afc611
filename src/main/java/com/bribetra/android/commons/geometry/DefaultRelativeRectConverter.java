/*
 * Turns a RelativeRect and an ImageRotation into an android Rect. It fills four coordinates,
 * rotates the list by one place per quarter turn, negates entries chosen by the rotation, and
 * builds the Rect in left, top, right, bottom order. The RelativeRect's values are never read;
 * only its nullness is checked.
 */
package com.bribetra.android.commons.geometry;

import android.graphics.Rect;

import com.bribetra.android.commons.geometry.model.RelativeRect;
import com.bribetra.android.commons.image.model.ImageRotation;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class DefaultRelativeRectConverter implements RelativeRectConverter {

    @Override
    public final Rect convert(RelativeRect relativeRect, ImageRotation imageRotation) {

        if (relativeRect == null)
            throw new IllegalArgumentException("'relativeRect' must not be null");

        if (imageRotation == null)
            throw new IllegalArgumentException("'imageRotation' must not be null");

        // All four coordinates start at defaultCoordinate(), -1000. CLOCKWISE_180 therefore yields
        // Rect(1000, 1000, 1000, 1000), CLOCKWISE_90 gives (1000, -1000, 1000, -1000),
        // CLOCKWISE_270 gives (-1000, 1000, -1000, 1000), and NO_ROTATION leaves every coordinate
        // at -1000.
        List<Integer> coordinates = Arrays.asList(defaultCoordinate(), defaultCoordinate(), defaultCoordinate(), defaultCoordinate());

        int distance;

        switch (imageRotation) {

            case CLOCKWISE_90:
                distance = 1;
                break;

            case CLOCKWISE_180:
                distance = 2;
                break;

            case CLOCKWISE_270:
                distance = 3;
                break;

            default:
                distance = 0;

        }

        // Collections.rotate moves each entry toward a higher index and wraps the last one to the
        // front. Distance 1 turns [l, t, r, b] into [b, l, t, r]. It works on the fixed-size
        // Arrays.asList list because it only calls set.
        Collections.rotate(coordinates, distance);

        switch (imageRotation) {

            case CLOCKWISE_90:
                coordinates = Arrays.asList(-coordinates.get(0), coordinates.get(1), -coordinates.get(2), coordinates.get(3));
                break;

            case CLOCKWISE_180:
                coordinates = Arrays.asList(-coordinates.get(0), -coordinates.get(1), -coordinates.get(2), -coordinates.get(3));
                break;

            case CLOCKWISE_270:
                coordinates = Arrays.asList(coordinates.get(0), -coordinates.get(1), coordinates.get(2), -coordinates.get(3));
                break;

        }

        return new Rect(coordinates.get(0), coordinates.get(1), coordinates.get(2), coordinates.get(3));

    }

    /**
     * Math.round(-1000D) returns the long -1000, which is cast back to int.
     */
    public static int defaultCoordinate() {

        return (int) Math.round(-1000D);

    }
}
