/*
 * Links each app-side face attribute to the native condition string used to evaluate it. Glass
 * status is the only entry.
 */
package com.bribetra.android.dot.face.facemodel;

import com.bribetra.iface.enums.ConditionString;

public enum FaceAttributeId {

    GLASS_STATUS(ConditionString.IFACE_CONDITIONS_GLASS_STATUS.toString());

    private String conditionString;

    FaceAttributeId(String conditionString){
        this.conditionString = conditionString;
    }

    public String getConditionString() {
        return conditionString;
    }
}
