/*
 * Builds a fixed set of quality attribute configurations, one per attribute id, and answers
 * lookups by id over that set. Each configuration pairs a compliance range with a relaxed range.
 * The set is created anew in every constructor call and held per instance. Lookups are delegated
 * to QualityAttributeConfiguration.getQualityAttributeById, so what comes back for an id without
 * an entry is decided there.
 */
package com.bribetra.android.dot.face.facecapture.quality;

import com.bribetra.android.dot.face.facecapture.quality.dto.ComplianceRange;
import com.bribetra.android.dot.face.facecapture.quality.dto.QualityAttributeConfiguration;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class DefaultQualityRegistry {
    /**
     * Despite its constant-style name, this is an instance field filled by the constructor, so
     * each DefaultQualityRegistry holds its own set of 15 entries.
     */
    private Set<QualityAttributeConfiguration> DEFAULT_QUALITY_CONFIGURATION;

    /**
     * Each block below names one attribute id and builds two ranges with ComplianceRange.of from a
     * lower and an upper bound. The first range is passed to the configuration as the compliance
     * range and the second as the relaxed range.
     */
    public DefaultQualityRegistry() {

        QualityAttributeId lightQuality = QualityAttributeId.LIGHT;
        // For several attributes the relaxed range lies inside the compliance range; here the
        // lower bound rises from 0.15 to 0.3 with the same upper bound of 1.
        ComplianceRange lightComplianceRange = ComplianceRange.of(0.15, 1);
        ComplianceRange lightRelaxedRange = ComplianceRange.of(0.3, 1);
        QualityAttributeConfiguration lightConfiguration = new QualityAttributeConfiguration(lightQuality, lightComplianceRange, lightRelaxedRange);

        QualityAttributeId faceConfidenceQuality = QualityAttributeId.FACE_CONFIDENCE;
        ComplianceRange faceConfidenceComplianceRange = ComplianceRange.of(1500, 10000);
        ComplianceRange faceConfidenceRelaxedRange = ComplianceRange.of(2000, 10000);
        QualityAttributeConfiguration faceConfidenceConfiguration = new QualityAttributeConfiguration(faceConfidenceQuality, faceConfidenceComplianceRange, faceConfidenceRelaxedRange);

        QualityAttributeId positionQuality = QualityAttributeId.POSITION;
        // Both ranges start at 0; the relaxed range ends at 0.1, inside the compliance range that
        // ends at 0.25.
        ComplianceRange positionComplianceRange = ComplianceRange.of(0, 0.25);
        ComplianceRange positionRelaxedRange = ComplianceRange.of(0, 0.1);
        QualityAttributeConfiguration positionConfiguration = new QualityAttributeConfiguration(positionQuality, positionComplianceRange, positionRelaxedRange);

        QualityAttributeId proximityQuality = QualityAttributeId.PROXIMITY;
        // Both ranges are symmetric about zero, with the relaxed one narrower: plus or minus 0.15
        // inside plus or minus 0.35. The yaw ranges below follow the same pattern, 3 inside 4.
        ComplianceRange proximityComplianceRange = ComplianceRange.of(-0.35, 0.35);
        ComplianceRange proximityRelaxedRange = ComplianceRange.of(-0.15, 0.15);
        QualityAttributeConfiguration proximityConfiguration = new QualityAttributeConfiguration(proximityQuality, proximityComplianceRange, proximityRelaxedRange);

        QualityAttributeId yawAngleQuality = QualityAttributeId.YAW_ANGLE;
        ComplianceRange yawAngleComplianceRange = ComplianceRange.of(-4, 4);
        ComplianceRange yawAngleRelaxedRange = ComplianceRange.of(-3, 3);
        QualityAttributeConfiguration yawAngleConfiguration = new QualityAttributeConfiguration(yawAngleQuality, yawAngleComplianceRange, yawAngleRelaxedRange);

        QualityAttributeId pitchAngleQuality = QualityAttributeId.PITCH_ANGLE;
        // Unlike yaw, the pitch ranges are not centred on zero: -6 to 2, and the narrower -4 to 1.
        ComplianceRange pitchAngleComplianceRange = ComplianceRange.of(-6, 2);
        ComplianceRange pitchAngleRelaxedRange = ComplianceRange.of(-4, 1);
        QualityAttributeConfiguration pitchAngleConfiguration = new QualityAttributeConfiguration(pitchAngleQuality, pitchAngleComplianceRange, pitchAngleRelaxedRange);

        QualityAttributeId eyeStatusQuality = QualityAttributeId.EYE_STATUS;
        // Only the lower bound moves for the relaxed range, here from -500 up to 0; mouth status
        // below does the same, from -2000 to -1000.
        ComplianceRange eyeStatusComplianceRange = ComplianceRange.of(-500, 10000);
        ComplianceRange eyeStatusRelaxedRange = ComplianceRange.of(0, 10000);
        QualityAttributeConfiguration eyeStatusConfiguration = new QualityAttributeConfiguration(eyeStatusQuality, eyeStatusComplianceRange, eyeStatusRelaxedRange);

        QualityAttributeId mouthStatusQuality = QualityAttributeId.MOUTH_STATUS;
        ComplianceRange mouthStatusComplianceRange = ComplianceRange.of(-2000, 10000);
        ComplianceRange mouthStatusRelaxedRange = ComplianceRange.of(-1000, 10000);
        QualityAttributeConfiguration mouthStatusConfiguration = new QualityAttributeConfiguration(mouthStatusQuality, mouthStatusComplianceRange, mouthStatusRelaxedRange);

        QualityAttributeId brightnessQuality = QualityAttributeId.BRIGHTNESS;
        // From here through glass status the two ranges are identical, so choosing the compliance
        // or the relaxed range makes no difference for these attributes.
        ComplianceRange brightnessComplianceRange = ComplianceRange.of(-8728, 6970);
        ComplianceRange brightnessRelaxedRange = ComplianceRange.of(-8728, 6970);
        QualityAttributeConfiguration brightnessConfiguration = new QualityAttributeConfiguration(brightnessQuality, brightnessComplianceRange, brightnessRelaxedRange);

        QualityAttributeId contrastQuality = QualityAttributeId.CONTRAST;
        ComplianceRange contrastComplianceRange = ComplianceRange.of(-5500, 6122);
        ComplianceRange contrastRelaxedRange = ComplianceRange.of(-5500, 6122);
        QualityAttributeConfiguration contrastConfiguration = new QualityAttributeConfiguration(contrastQuality, contrastComplianceRange, contrastRelaxedRange);

        QualityAttributeId shadowQuality = QualityAttributeId.SHADOW;
        ComplianceRange shadowComplianceRange = ComplianceRange.of(-9900, 10000);
        ComplianceRange shadowRelaxedRange = ComplianceRange.of(-9900, 10000);
        QualityAttributeConfiguration shadowConfiguration = new QualityAttributeConfiguration(shadowQuality, shadowComplianceRange, shadowRelaxedRange);

        QualityAttributeId sharpnessQuality = QualityAttributeId.SHARPNESS;
        ComplianceRange sharpnessComplianceRange = ComplianceRange.of(-4336, 10000);
        ComplianceRange sharpnessRelaxedRange = ComplianceRange.of(-4336, 10000);
        QualityAttributeConfiguration sharpnessConfiguration = new QualityAttributeConfiguration(sharpnessQuality, sharpnessComplianceRange, sharpnessRelaxedRange);

        QualityAttributeId uniqueIntensityLevelsQuality = QualityAttributeId.UNIQUE_INTENSITY_LEVELS;
        ComplianceRange uniqueIntensityLevelsComplianceRange = ComplianceRange.of(500, 10000);
        ComplianceRange uniqueIntensityLevelsRelaxedRange = ComplianceRange.of(500, 10000);
        QualityAttributeConfiguration uniqueIntensityLevelsConfiguration = new QualityAttributeConfiguration(uniqueIntensityLevelsQuality, uniqueIntensityLevelsComplianceRange, uniqueIntensityLevelsRelaxedRange);

        QualityAttributeId glassStatusQuality = QualityAttributeId.GLASS_STATUS;
        ComplianceRange glassStatusComplianceRange = ComplianceRange.of(-10000, 50);
        ComplianceRange glassStatusRelaxedRange = ComplianceRange.of(-10000, 50);
        QualityAttributeConfiguration glassStatusConfiguration = new QualityAttributeConfiguration(glassStatusQuality, glassStatusComplianceRange, glassStatusRelaxedRange);

        QualityAttributeId backgroundUniformityQuality = QualityAttributeId.BACKGROUND_UNIFORMITY;
        ComplianceRange backgroundUniformityComplianceRange = ComplianceRange.of(100, 10000);
        // The ranges differ again, and only in the lower bound, which rises from 100 to 500.
        ComplianceRange backgroundUniformityRelaxedRange = ComplianceRange.of(500, 10000);
        QualityAttributeConfiguration backgroundUniformityConfiguration = new QualityAttributeConfiguration(backgroundUniformityQuality, backgroundUniformityComplianceRange, backgroundUniformityRelaxedRange);

        // Being a HashSet, the collection keeps no order, and membership follows
        // QualityAttributeConfiguration's equals and hashCode.
        DEFAULT_QUALITY_CONFIGURATION = new HashSet<>(Arrays.asList(lightConfiguration, faceConfidenceConfiguration, positionConfiguration, proximityConfiguration, yawAngleConfiguration, pitchAngleConfiguration, eyeStatusConfiguration, mouthStatusConfiguration, brightnessConfiguration, contrastConfiguration, shadowConfiguration, sharpnessConfiguration, uniqueIntensityLevelsConfiguration, glassStatusConfiguration, backgroundUniformityConfiguration));
    }

    /**
     * Searches the set built in the constructor for the given id; IcaoQualityProvider takes
     * several of its entries through this method.
     */
    public QualityAttributeConfiguration getQualityAttributeConfigurationForId(QualityAttributeId qualityAttributeId) {
        return QualityAttributeConfiguration.getQualityAttributeById(DEFAULT_QUALITY_CONFIGURATION, qualityAttributeId);
    }
}
