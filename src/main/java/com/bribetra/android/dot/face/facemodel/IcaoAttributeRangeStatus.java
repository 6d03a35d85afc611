/*
 * Classifies where an evaluated ICAO value lies relative to its allowed range, reading the flags
 * through a ConditionsInfoStatus wrapper around the native result.
 */
package com.bribetra.android.dot.face.facemodel;

import com.bribetra.android.dot.face.iface.ConditionsInfoStatus;
import com.bribetra.iface.ConditionsInfo;

public enum IcaoAttributeRangeStatus {
    IN_RANGE,
    TOO_LOW,
    TOO_HIGH;

    /**
     * Above-range is tested first, so if both flags were set the result would be TOO_HIGH. With
     * neither flag set, the result is IN_RANGE.
     */
    private static IcaoAttributeRangeStatus of(ConditionsInfoStatus conditionsInfoStatus) {
        if (conditionsInfoStatus.isAboveRange()) {
            return TOO_HIGH;
        }
        else if (conditionsInfoStatus.isBelowRange()) {
            return TOO_LOW;
        }
        return IN_RANGE;
    }

    public static IcaoAttributeRangeStatus of(ConditionsInfo conditionsInfo) {
        return of(new ConditionsInfoStatus(conditionsInfo));
    }
}
