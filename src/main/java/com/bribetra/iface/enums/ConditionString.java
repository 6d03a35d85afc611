/*
 * Holds fixed condition expressions as enum constants. Each expression is a text of clauses in the
 * form NAME: [low; high], joined by &&. Callers get the text through toString, or test a candidate
 * string against a constant with equalsStr. Nothing here parses or evaluates the clauses.
 */
package com.bribetra.iface.enums;

import com.bribetra.commons.EnumUtils;

public enum ConditionString implements EnumUtils.StringComparable {
    IFACE_CONDITIONS_ICAO_ALL("FACE_CONFIDENCE: [600; 10000] && YAW: [-5100; 5000] && PITCH: [-5500; 4500] && SHARPNESS: [0; 10000] && BRIGHTNESS: [-5000; 5000] && CONTRAST: [-5000; 5000] && UNIQUE_INTENSITY_LEVELS: [0; 10000] && SHADOW: [-200; 10000] && NOSE_SHADOW: [-80; 10000] && SPECULARITY: [-100; 10000] && HEAVY_FRAME: [-10000; 300] && MOUTH_STATUS: [0; 10000] && BACKGROUND_UNIFORMITY: [-4000; 10000] && ROLL: [-5000; 5000] && EYE_STATUS_R: [0; 10000] && EYE_STATUS_L: [0; 10000] && RED_EYE_R: [-10000; 0] && RED_EYE_L: [-10000; 0] && EYE_GAZE: [-400; 10000]"),
    IFACE_CONDITIONS_ICAO_TINY("FACE_CONFIDENCE: [600; 10000] && YAW: [-5100; 5000] && PITCH: [-5500; 4500] && SHARPNESS: [0; 10000] && BRIGHTNESS: [-5000; 5000] && CONTRAST: [-5000; 5000] && UNIQUE_INTENSITY_LEVELS: [0; 10000] && SHADOW: [-200; 10000] && SPECULARITY: [-100; 10000] && MOUTH_STATUS: [0; 10000] && BACKGROUND_UNIFORMITY: [-4000; 10000] && ROLL: [-5000; 5000] && EYE_STATUS_R: [0; 10000] && EYE_STATUS_L: [0; 10000]"),
    IFACE_CONDITIONS_PASSIVE_LIVENESS("BRIGHTNESS: [-7800; 5000] && CONTRAST: [-5000; 6000] && SHARPNESS: [-4000; 10000] && UNIQUE_INTENSITY_LEVELS: [500; 10000] && PITCH_ANGLE: [-15; 15] && YAW_ANGLE: [-20; 20]"),
    /**
     * Clauses here use inf as an open upper bound. Other constants write numeric bounds on both
     * sides, so any code reading these texts has to accept both forms.
     */
    IFACE_CONDITIONS_PASSIVE_LIVENESS_DISTANT("YAW_ANGLE: [-20; 20] && PITCH_ANGLE: [-20; 20] && EYE_DISTANCE: [30; inf] && FACE_RELATIVE_AREA: [0.009; inf] && FACE_RELATIVE_AREA_IN_IMAGE: [0.9; inf]"),
    IFACE_CONDITIONS_TEMPLATE_EXTRACTION("FACE_CONFIDENCE: [600; 10000]"),
    /**
     * Same text as TEMPLATE_EXTRACTION and FACE_SIZE. GENDER, SEGMENTATION_MASK and CROP also
     * share one text, so the text alone cannot tell these constants apart.
     */
    IFACE_CONDITIONS_AGE("FACE_CONFIDENCE: [600; 10000]"),
    IFACE_CONDITIONS_GENDER("FACE_CONFIDENCE: [600; 10000] && YAW: [-5100; 5000] && PITCH: [-5500; 4500]"),
    IFACE_CONDITIONS_GLASS_STATUS("FACE_CONFIDENCE: [600; 10000] && YAW_ANGLE: [-40; 40] && PITCH_ANGLE: [-40; 40]"),
    IFACE_CONDITIONS_TINTED_GLASSES("FACE_CONFIDENCE: [600; 10000] && YAW_ANGLE: [-40; 40] && PITCH_ANGLE: [-40; 40] && GLASS_STATUS: [0; 10000]"),
    IFACE_CONDITIONS_SEGMENTATION_MASK("FACE_CONFIDENCE: [600; 10000] && YAW: [-5100; 5000] && PITCH: [-5500; 4500]"),
    IFACE_CONDITIONS_CROP("FACE_CONFIDENCE: [600; 10000] && YAW: [-5100; 5000] && PITCH: [-5500; 4500]"),
    IFACE_CONDITIONS_FACE_SIZE("FACE_CONFIDENCE: [600; 10000]"),
    IFACE_CONDITIONS_MASK("FACE_CONFIDENCE: [600; 10000] && EYE_DISTANCE: [12; 100000]");

    /**
     * Set once by the constructor and never reassigned, so each constant's expression is fixed for
     * the life of the program.
     */
    private final String condition;

    ConditionString(String conditions) {
        this.condition = conditions;
    }

    public boolean equalsStr(String value) {
        // Called on the argument, so a null value throws NullPointerException instead of returning
        // false. Because some constants share text, one input can match several constants.
        return value.equalsIgnoreCase(condition);
    }

    @Override
    public String toString() {
        // Returns the expression text, not the constant name, so printing or concatenating a
        // constant yields its conditions.
        return condition;
    }
}
