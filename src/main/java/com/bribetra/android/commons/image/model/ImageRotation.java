/*
 * Four rotation states in quarter-turn steps, from none to 270 degrees clockwise.
 */
package com.bribetra.android.commons.image.model;

public enum ImageRotation {

    NO_ROTATION,

    CLOCKWISE_90,

    CLOCKWISE_180,

    CLOCKWISE_270

}
