/*
 * Supplies quality attribute configurations through the QualityProvider interface. The constructor
 * mixes two sources. Several attributes reuse entries from a private DefaultQualityRegistry, while
 * light, brightness, contrast, sharpness and unique intensity levels get their own ranges. The
 * result is one set of 13 entries that backs both the by-id lookup and the whole-set getter.
 */
package com.bribetra.android.dot.face.facecapture.quality;

import com.bribetra.android.dot.face.facecapture.quality.dto.ComplianceRange;
import com.bribetra.android.dot.face.facecapture.quality.dto.QualityAttributeConfiguration;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class IcaoQualityProvider implements QualityProvider {

    /**
     * Filled once in the constructor. getQualityAttributeConfigurationSet returns this same set
     * object, so changes a caller makes to it affect later lookups.
     */
    private Set<QualityAttributeConfiguration> attributeConfigurations;
    /**
     * The field initializer runs before the constructor body, so the registry exists when the
     * constructor asks it for entries; each provider builds its own registry.
     */
    private DefaultQualityRegistry registry = new DefaultQualityRegistry();

    public IcaoQualityProvider() {
        QualityAttributeId lightQuality = QualityAttributeId.LIGHT;
        // Raises both light lower bounds above the registry's: 0.3 instead of 0.15, and 0.4
        // instead of 0.3 for the relaxed range.
        ComplianceRange lightComplianceRange = ComplianceRange.of(0.3, 1);
        ComplianceRange lightRelaxedRange = ComplianceRange.of(0.4, 1);
        QualityAttributeConfiguration lightConfiguration = new QualityAttributeConfiguration(lightQuality, lightComplianceRange, lightRelaxedRange);

        QualityAttributeId faceConfidenceQuality = QualityAttributeId.FACE_CONFIDENCE;
        // Taken as is from the registry, so a change to the registry's values for this id, or for
        // the other ids looked up below, also changes this provider.
        QualityAttributeConfiguration faceConfidenceConfiguration = registry.getQualityAttributeConfigurationForId(faceConfidenceQuality);

        QualityAttributeId positionQuality = QualityAttributeId.POSITION;
        QualityAttributeConfiguration positionConfiguration = registry.getQualityAttributeConfigurationForId(positionQuality);

        QualityAttributeId proximityQuality = QualityAttributeId.PROXIMITY;
        QualityAttributeConfiguration proximityConfiguration = registry.getQualityAttributeConfigurationForId(proximityQuality);

        QualityAttributeId yawAngleQuality = QualityAttributeId.YAW_ANGLE;
        QualityAttributeConfiguration yawAngleConfiguration = registry.getQualityAttributeConfigurationForId(yawAngleQuality);

        QualityAttributeId pitchAngleQuality = QualityAttributeId.PITCH_ANGLE;
        QualityAttributeConfiguration pitchAngleConfiguration = registry.getQualityAttributeConfigurationForId(pitchAngleQuality);

        QualityAttributeId eyeStatusQuality = QualityAttributeId.EYE_STATUS;
        QualityAttributeConfiguration eyeStatusConfiguration = registry.getQualityAttributeConfigurationForId(eyeStatusQuality);

        QualityAttributeId mouthStatusQuality = QualityAttributeId.MOUTH_STATUS;
        QualityAttributeConfiguration mouthStatusConfiguration = registry.getQualityAttributeConfigurationForId(mouthStatusQuality);

        QualityAttributeId brightnessQuality = QualityAttributeId.BRIGHTNESS;
        // Brightness and contrast both use the symmetric range -5000 to 5000 for compliance and
        // relaxed alike, which lies inside the registry's ranges for these attributes.
        ComplianceRange brightnessComplianceRange = ComplianceRange.of(-5000, 5000);
        ComplianceRange brightnessRelaxedRange = ComplianceRange.of(-5000, 5000);
        QualityAttributeConfiguration brightnessConfiguration = new QualityAttributeConfiguration(brightnessQuality, brightnessComplianceRange, brightnessRelaxedRange);

        QualityAttributeId contrastQuality = QualityAttributeId.CONTRAST;
        ComplianceRange contrastComplianceRange = ComplianceRange.of(-5000, 5000);
        ComplianceRange contrastRelaxedRange = ComplianceRange.of(-5000, 5000);
        QualityAttributeConfiguration contrastConfiguration = new QualityAttributeConfiguration(contrastQuality, contrastComplianceRange, contrastRelaxedRange);

        QualityAttributeId sharpnessQuality = QualityAttributeId.SHARPNESS;
        // Sharpness starts at 0 here against the registry's -4336, while unique intensity levels
        // below starts at 0 against the registry's 500, so these overrides move bounds in both
        // directions.
        ComplianceRange sharpnessComplianceRange = ComplianceRange.of(0, 10000);
        ComplianceRange sharpnessRelaxedRange = ComplianceRange.of(0, 10000);
        QualityAttributeConfiguration sharpnessConfiguration = new QualityAttributeConfiguration(sharpnessQuality, sharpnessComplianceRange, sharpnessRelaxedRange);

        QualityAttributeId uniqueIntensityLevelsQuality = QualityAttributeId.UNIQUE_INTENSITY_LEVELS;
        ComplianceRange uniqueIntensityLevelsComplianceRange = ComplianceRange.of(0, 10000);
        ComplianceRange uniqueIntensityLevelsRelaxedRange = ComplianceRange.of(0, 10000);
        QualityAttributeConfiguration uniqueIntensityLevelsConfiguration = new QualityAttributeConfiguration(uniqueIntensityLevelsQuality, uniqueIntensityLevelsComplianceRange, uniqueIntensityLevelsRelaxedRange);

        QualityAttributeId backgroundUniformityQuality = QualityAttributeId.BACKGROUND_UNIFORMITY;
        QualityAttributeConfiguration backgroundUniformityConfiguration = registry.getQualityAttributeConfigurationForId(backgroundUniformityQuality);

        // SHADOW and GLASS_STATUS are left out, so this set holds 13 entries against the
        // registry's 15.
        this.attributeConfigurations = new HashSet<>(Arrays.asList(lightConfiguration, faceConfidenceConfiguration, positionConfiguration, proximityConfiguration, yawAngleConfiguration, pitchAngleConfiguration, eyeStatusConfiguration, mouthStatusConfiguration, brightnessConfiguration, contrastConfiguration, sharpnessConfiguration, uniqueIntensityLevelsConfiguration, backgroundUniformityConfiguration));
    }

    @Override
    public QualityAttributeConfiguration getQualityAttributeConfigurationForId(QualityAttributeId qualityAttributeId) {
        // Searches this provider's own set, not the registry, so the two ids left out of the set
        // are not looked up in the registry.
        return QualityAttributeConfiguration.getQualityAttributeById(attributeConfigurations, qualityAttributeId);
    }

    @Override
    public Set<QualityAttributeConfiguration> getQualityAttributeConfigurationSet() {
        return attributeConfigurations;
    }
}
