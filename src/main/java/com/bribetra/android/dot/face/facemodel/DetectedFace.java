/*
 * Wraps one face from the native face library together with the full BGR image it came from. It
 * turns native results into app-side models: bitmaps, a cached template, ICAO attribute maps, face
 * attributes and keypoints. ICAO attributes come from a single evaluateConditions call against a
 * fixed condition string, after which each requested id is matched to its ConditionsInfo by native
 * attribute value. In the ICAO and face attribute paths, IFaceException is caught per attribute
 * and turned into a not-available entry. createTemplate, createFaceFeatures, getConfidence and
 * getEyeDistance have no catch.
 */
package com.bribetra.android.dot.face.facemodel;

import android.graphics.Bitmap;

import com.bribetra.android.dot.face.conditions.ConditionsEvaluator;
import com.bribetra.android.dot.face.conditions.DefaultConditionsEvaluator;
import com.bribetra.commons.android.RawImageUtils;
import com.bribetra.commons.img.RawBGRImage;
import com.bribetra.iface.ConditionsInfo;
import com.bribetra.iface.Face;
import com.bribetra.iface.IFaceException;
import com.bribetra.iface.Keypoint;
import com.bribetra.iface.TemplateInfo;
import com.bribetra.iface.enums.KeypointID;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DetectedFace {

    // Attribute ranges evaluated by IFace for ICAO compliance
    private static final String IFACE_CONDITIONS_ICAO = "FACE_CONFIDENCE:[600;10000]&&YAW_ANGLE:[-4;10]&&PITCH_ANGLE:[-8;13]&&SHARPNESS:[0;10000]&&BRIGHTNESS:[-5000;5000]&&CONTRAST:[-5000;5000]&&UNIQUE_INTENSITY_LEVELS:[0;10000]&&SHADOW:[-200;10000]&&SPECULARITY:[-100;10000]&&MOUTH_STATUS:[0;10000]&&BACKGROUND_UNIFORMITY:[-4000;10000]&&ROLL_ANGLE:[-5;5]&&EYE_STATUS_R:[0;10000]&&EYE_STATUS_L:[0;10000]";

    private final RawBGRImage fullImage;
    private final Face face;
    private final ConditionsEvaluator conditionsEvaluator = new DefaultConditionsEvaluator();
    /**
     * Null until the first createTemplate call, then reused for every later call.
     */
    private FaceTemplateData template;

    public DetectedFace(RawBGRImage fullImage, Face face) {
        this.fullImage = fullImage;
        this.face = face;
    }

    public Bitmap createFullImage() {
        return RawImageUtils.toBitmap(fullImage);
    }

    public Bitmap createCroppedImage() {
        return RawImageUtils.toBitmap(face.getCropImage());
    }

    /**
     * Builds the template once and caches it. The version string joins major and minor with a dot,
     * so major 1 and minor 5 give "1.5".
     */
    public FaceTemplateData createTemplate() {
        if (template == null) {
            byte[] templateData = face.createTemplate();
            TemplateInfo templateInfo = face.getDefaultFaceHandler().getTemplateInfo(templateData);
            template = new FaceTemplateData(templateData, templateInfo.getVersion().major + "." + templateInfo.getVersion().minor);
        }
        return template;
    }

    /**
     * Evaluates all ICAO conditions once up front, then walks every native id in
     * FaceMappings.icaoIds and keeps only those whose mapped id appears in
     * requestedIcaoAttributes. If evaluation fails, the empty array makes every requested
     * attribute not available. Requested ids with no mapping are simply absent from the result
     * map.
     */
    public Map<IcaoAttributeId, IcaoAttribute> createIcaoAttributes(List<IcaoAttributeId> requestedIcaoAttributes) {
        ConditionsInfo[] conditionsInfos = evaluateConditions();
        Map<IcaoAttributeId, IcaoAttribute> icaoAttributes = new HashMap<>();

        Collection<com.bribetra.iface.enums.FaceAttributeId> faceAttributes = FaceMappings.icaoIds.keySet();
        for (com.bribetra.iface.enums.FaceAttributeId faceAttributeId : faceAttributes) {
            IcaoAttributeId icaoAttributeId = FaceMappings.icaoIds.get(faceAttributeId);
            if (isIcaoAttributeIdRequested(icaoAttributeId, requestedIcaoAttributes)) {
                icaoAttributes.put(icaoAttributeId, createIcaoAttributeSafely(conditionsInfos, faceAttributeId));
            }
        }
        return icaoAttributes;
    }

    public float getConfidence() {
        return face.getBasicInfo().getScore();
    }

    /**
     * Unlike the ICAO path, each requested attribute is evaluated on its own with its own
     * condition string. An IFaceException from either the evaluation or getAttribute stores a
     * not-available entry for that key only.
     */
    public Map<FaceAttributeId, FaceAttribute> createFaceAttributes(List<FaceAttributeId> requestedFaceAttributes) {
        Map<FaceAttributeId, FaceAttribute> faceAttributes = new HashMap<>();

        Collection<com.bribetra.iface.enums.FaceAttributeId> faceAttributeIds = FaceMappings.faceAttributeIds.keySet();
        for (com.bribetra.iface.enums.FaceAttributeId faceAttributeId : faceAttributeIds) {
            FaceAttributeId key = FaceMappings.faceAttributeIds.get(faceAttributeId);
            if (key != null && requestedFaceAttributes.contains(key)) {
                try {
                    faceAttributes.put(key, FaceAttribute.of(conditionsEvaluator.evaluate(face,key.getConditionString()), face.getAttribute(faceAttributeId), true));
                } catch (IFaceException e) {
                    faceAttributes.put(key, FaceAttribute.createNotAvailable());
                }
            }
        }
        return faceAttributes;
    }

    public Map<FaceFeatureId, FaceFeaturePoint> createFaceFeatures() {
        Map<FaceFeatureId, FaceFeaturePoint> features = new HashMap<>();

        Set<com.bribetra.iface.enums.KeypointID> featureIds = FaceMappings.featureIds.keySet();
        // Asks the face for exactly the keypoints listed in FaceMappings.featureIds. The null
        // check below drops any returned keypoint whose id has no mapping.
        Keypoint[] keypoints = face.getKeypoints(featureIds.toArray(new com.bribetra.iface.enums.KeypointID[0]));

        for (Keypoint keypoint : keypoints) {
            FaceFeatureId id = FaceMappings.featureIds.get(keypoint.getKeypointID());
            if (id != null) {
                features.put(id, new FaceFeaturePoint(keypoint.getPos().x, keypoint.getPos().y));
            }
        }
        return features;
    }

    public float getEyeDistance() {
        return face.getAttribute(com.bribetra.iface.enums.FaceAttributeId.EYE_DISTANCE);
    }

    /**
     * On IFaceException, returns an empty array so callers see every attribute as missing instead
     * of the whole call failing.
     */
    private ConditionsInfo[] evaluateConditions() {
        try {
            return face.evaluateConditions(IFACE_CONDITIONS_ICAO);
        } catch (IFaceException e) {
            return new ConditionsInfo[0];
        }
    }

    private boolean isIcaoAttributeIdRequested(IcaoAttributeId icaoAttributeId,
                                               List<IcaoAttributeId> requestedIcaoAttributes) {
        return icaoAttributeId != null && requestedIcaoAttributes.contains(icaoAttributeId);
    }

    /**
     * Keeps one failing attribute from aborting the whole map. An IFaceException thrown while
     * building the attribute, for example by face.getAttribute, becomes a not-available attribute.
     */
    private IcaoAttribute createIcaoAttributeSafely(ConditionsInfo[] conditionsInfos,
                                                    com.bribetra.iface.enums.FaceAttributeId faceAttributeId) {
        try {
            return createIcaoAttribute(conditionsInfos, faceAttributeId);
        } catch (IFaceException e) {
            return IcaoAttribute.createNotAvailableIcaoAttribute();
        }
    }

    private IcaoAttribute createIcaoAttribute(ConditionsInfo[] conditionsInfos,
                                              com.bribetra.iface.enums.FaceAttributeId faceAttributeId) {
        ConditionsInfo conditionsInfo = findConditionsInfoByFaceAttributeId(conditionsInfos, faceAttributeId);
        return createIcaoAttribute(conditionsInfo, faceAttributeId);
    }

    private ConditionsInfo findConditionsInfoByFaceAttributeId(ConditionsInfo[] conditionsInfos,
                                                               com.bribetra.iface.enums.FaceAttributeId faceAttributeId) {
        for (ConditionsInfo conditionsInfo : conditionsInfos) {
            // Matches on the native integer value of the attribute id, and the first match wins. A
            // null result means the evaluation reported nothing for this attribute.
            if (conditionsInfo.getAttributeId() == faceAttributeId.getNativeValue()) {
                return conditionsInfo;
            }
        }
        return null;
    }

    private IcaoAttribute createIcaoAttribute(ConditionsInfo conditionsInfo,
                                               com.bribetra.iface.enums.FaceAttributeId faceAttributeId) {
        if (conditionsInfo == null) {
            return IcaoAttribute.createNotAvailableIcaoAttribute();
        }
        else {
            return createIcaoAttributeIfConditionsInfoNotNull(conditionsInfo, faceAttributeId);
        }
    }

    private IcaoAttribute createIcaoAttributeIfConditionsInfoNotNull(ConditionsInfo conditionsInfo,
                                                                      com.bribetra.iface.enums.FaceAttributeId faceAttributeId) {

        // Combines whether the condition was evaluated, where the value fell against its range,
        // and the raw attribute value read from the face.
        return IcaoAttribute.of(
                resolveIcaoAttributeFulfilled(conditionsInfo),
                resolveIcaoAttributeRangeStatus(conditionsInfo),
                face.getAttribute(faceAttributeId),
                true);
    }

    /**
     * Uses isEvaluated as the fulfilled flag, and null gives false.
     */
    private boolean resolveIcaoAttributeFulfilled(ConditionsInfo conditionsInfo) {
        if (conditionsInfo == null) {
            return false;
        }
        else {
            return conditionsInfo.isEvaluated();
        }
    }

    /**
     * Null input yields a null status rather than IN_RANGE.
     */
    private IcaoAttributeRangeStatus resolveIcaoAttributeRangeStatus(ConditionsInfo conditionsInfo) {
        if (conditionsInfo == null) {
            return null;
        }
        else {
            return IcaoAttributeRangeStatus.of(conditionsInfo);
        }
    }
}
