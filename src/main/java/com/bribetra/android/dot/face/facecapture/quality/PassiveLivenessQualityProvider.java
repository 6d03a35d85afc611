/*
 * Builds a fixed set of quality attribute configurations for passive liveness capture and answers
 * lookups against it. Light, face confidence, position, proximity and unique intensity levels are
 * taken from a fresh DefaultQualityRegistry, while yaw, pitch, brightness, contrast and sharpness
 * get ranges written out here. The set is filled once in the constructor, and both query methods
 * only read it afterwards. Lookups by id go through
 * QualityAttributeConfiguration.getQualityAttributeById against this set, not against the
 * registry.
 */
package com.bribetra.android.dot.face.facecapture.quality;

import com.bribetra.android.dot.face.facecapture.quality.dto.ComplianceRange;
import com.bribetra.android.dot.face.facecapture.quality.dto.QualityAttributeConfiguration;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PassiveLivenessQualityProvider implements QualityProvider {

    /**
     * Filled once by the constructor. Being a HashSet, configurations that compare equal collapse
     * into one entry, and iteration order does not follow the list order.
     */
    private Set<QualityAttributeConfiguration> attributeConfigurations;
    private DefaultQualityRegistry registry;


    public PassiveLivenessQualityProvider(){
        registry = new DefaultQualityRegistry();

        QualityAttributeConfiguration lightQualityAttributeConfiguration = registry.getQualityAttributeConfigurationForId(QualityAttributeId.LIGHT);
        QualityAttributeConfiguration faceConfidenceQualityAttributeConfiguration = registry.getQualityAttributeConfigurationForId(QualityAttributeId.FACE_CONFIDENCE);
        QualityAttributeConfiguration positionQualityAttributeConfiguration = registry.getQualityAttributeConfigurationForId(QualityAttributeId.POSITION);
        QualityAttributeConfiguration proximityQualityAttributeConfiguration = registry.getQualityAttributeConfigurationForId(QualityAttributeId.PROXIMITY);
        // Yaw and pitch each take two ranges, and the second is narrower by 2 on each side: yaw
        // -20..20 against -18..18, pitch -15..15 against -13..13.
        QualityAttributeConfiguration yawAngleQualityAttributeConfiguration = new QualityAttributeConfiguration(QualityAttributeId.YAW_ANGLE, ComplianceRange.of(-20.0D, 20.0D), ComplianceRange.of(-18.0D, 18.0D));
        QualityAttributeConfiguration pitchAngleQualityAttributeConfiguration = new QualityAttributeConfiguration(QualityAttributeId.PITCH_ANGLE, ComplianceRange.of(-15.0D, 15.0D), ComplianceRange.of(-13.0D, 13.0D));
        // For brightness, contrast and sharpness, both ranges passed are identical, so the two
        // bounds agree for these attributes.
        QualityAttributeConfiguration brightnessQualityAttributeConfiguration = new QualityAttributeConfiguration(QualityAttributeId.BRIGHTNESS, ComplianceRange.of(-7800.0D, 5000.0D), ComplianceRange.of(-7800.0D, 5000.0D));
        QualityAttributeConfiguration contrastQualityAttributeConfiguration = new QualityAttributeConfiguration(QualityAttributeId.CONTRAST, ComplianceRange.of(-5000.0D, 6000.0D), ComplianceRange.of(-5000.0D, 6000.0D));
        QualityAttributeConfiguration sharpnessQualityAttributeConfiguration = new QualityAttributeConfiguration(QualityAttributeId.SHARPNESS, ComplianceRange.of(-4000.0D, 10000.0D), ComplianceRange.of(-4000.0D, 10000.0D));
        QualityAttributeConfiguration uniqueIntensityLevelsQualityAttributeConfiguration = registry.getQualityAttributeConfigurationForId(QualityAttributeId.UNIQUE_INTENSITY_LEVELS);

        // Arrays.asList accepts null elements, so a null returned by the registry for any id would
        // end up as a null entry in the set.
        List<QualityAttributeConfiguration> attributeConfigurationList = Arrays.asList(
                lightQualityAttributeConfiguration,
                faceConfidenceQualityAttributeConfiguration,
                positionQualityAttributeConfiguration,
                proximityQualityAttributeConfiguration,
                yawAngleQualityAttributeConfiguration,
                pitchAngleQualityAttributeConfiguration,
                brightnessQualityAttributeConfiguration,
                contrastQualityAttributeConfiguration,
                sharpnessQualityAttributeConfiguration,
                uniqueIntensityLevelsQualityAttributeConfiguration);

                attributeConfigurations = new HashSet<>(attributeConfigurationList);
    }

    @Override
    public QualityAttributeConfiguration getQualityAttributeConfigurationForId(QualityAttributeId id){
        return QualityAttributeConfiguration.getQualityAttributeById(attributeConfigurations,id);
    }

    @Override
    public Set<QualityAttributeConfiguration> getQualityAttributeConfigurationSet(){
        // Returns the internal set itself, not a copy, so a caller that adds or removes entries
        // changes what later lookups on this provider see.
        return attributeConfigurations;
    }
}
