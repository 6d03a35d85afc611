/*
 * Builds the quality attribute set for verification capture from four entries: light, face
 * confidence, position and proximity. Each is taken unchanged from a DefaultQualityRegistry
 * created in the constructor, with no angle or image ranges added as the passive liveness provider
 * does. Lookups by id search only this set through
 * QualityAttributeConfiguration.getQualityAttributeById, so any other id is resolved only as that
 * helper treats a missing entry.
 */
package com.bribetra.android.dot.face.facecapture.quality;

import com.bribetra.android.dot.face.facecapture.quality.dto.QualityAttributeConfiguration;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class VerificationQualityProvider implements QualityProvider {

    private Set<QualityAttributeConfiguration> attributeConfigurations;
    private DefaultQualityRegistry registry;


    public VerificationQualityProvider(){
        registry = new DefaultQualityRegistry();

        QualityAttributeConfiguration lightQualityAttributeConfiguration = registry.getQualityAttributeConfigurationForId(QualityAttributeId.LIGHT);
        QualityAttributeConfiguration faceConfidenceQualityAttributeConfiguration = registry.getQualityAttributeConfigurationForId(QualityAttributeId.FACE_CONFIDENCE);
        QualityAttributeConfiguration positionQualityAttributeConfiguration = registry.getQualityAttributeConfigurationForId(QualityAttributeId.POSITION);
        QualityAttributeConfiguration proximityQualityAttributeConfiguration = registry.getQualityAttributeConfigurationForId(QualityAttributeId.PROXIMITY);


        List<QualityAttributeConfiguration> attributeConfigurationList = Arrays.asList(
                lightQualityAttributeConfiguration,
                faceConfidenceQualityAttributeConfiguration,
                positionQualityAttributeConfiguration,
                proximityQualityAttributeConfiguration);

        attributeConfigurations = new HashSet<>(attributeConfigurationList);
    }

    @Override
    public QualityAttributeConfiguration getQualityAttributeConfigurationForId(QualityAttributeId id){
        return QualityAttributeConfiguration.getQualityAttributeById(attributeConfigurations,id);
    }

    @Override
    public Set<QualityAttributeConfiguration> getQualityAttributeConfigurationSet() {
        // Hands back the internal set itself, so changes made by the caller persist in this
        // provider.
        return attributeConfigurations;
    }
}
