/*
 * Maps each capture step class to an enum constant by its fully qualified class name, so a step
 * object can be turned back into its id.
 */
package com.bribetra.android.dot.face.facecapture.steps;

import android.text.TextUtils;

public enum CaptureStepId {
    PRESENCE(PresenceStep.class.getName()),
    PROXIMITY(ProximityStep.class.getName()),
    POSITION(PositionStep.class.getName()),
    BACKGROUND_UNIFORMITY(BackgroundUniformityStep.class.getName()),
    PITCH_ANGLE(PitchAngleStep.class.getName()),
    YAW_ANGLE(YawAngleStep.class.getName()),
    EYE_STATUS(EyeStatusStep.class.getName()),
    GLASS_STATUS(GlassStatusStep.class.getName()),
    MOUTH_STATUS(MouthStatusStep.class.getName()),
    LIGHT(LightStep.class.getName());


    private String captureStepName;

    CaptureStepId(String captureStepName){
        this.captureStepName = captureStepName;
    }

    /**
     * Linear scan over values() comparing against the exact runtime class name, so a subclass of a
     * listed step matches nothing and ends in IllegalArgumentException. A null captureStep fails
     * with NullPointerException at getClass().
     */
    public static CaptureStepId fromCaptureStep(CaptureStep captureStep){
        for (CaptureStepId captureStepId: CaptureStepId.values()) {
            if (TextUtils.equals(captureStepId.getCaptureStepName(), captureStep.getClass().getName())) {
                return captureStepId;
            }
        }
        throw new IllegalArgumentException("Invalid CaptureStep: "+captureStep);
    }

    private String getCaptureStepName(){
        return captureStepName;
    }

}
