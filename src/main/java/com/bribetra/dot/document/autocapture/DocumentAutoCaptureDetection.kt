/*
 * Wraps one processed auto-capture frame. The image, detected document, travel document type and
 * machine-readable zone are taken from a DetectionInput at construction and kept alongside the
 * validator identifiers and the detection statistics. Equality, hashing and toString are written
 * out over those six fields. Two detections with the same values therefore compare equal even when
 * they were built from different inputs.
 */
package com.bribetra.dot.document.autocapture

import com.bribetra.dot.common.DetectionStatistics
import com.bribetra.dot.document.detection.DocumentDetector
import com.bribetra.dot.image.BgraRawImage
import com.bribetra.dot.mrz.MachineReadableZone
import com.bribetra.dot.mrz.TravelDocumentType
import com.bribetra.dot.d.DetectionInput

class DocumentAutoCaptureDetection(
    input: DetectionInput,
    val statistics: DetectionStatistics,
) {
    val bgraRawImage: BgraRawImage = input.bgraRawImage
    val document: DocumentDetector.Document? = input.frameParameters.document
    val travelDocumentType: TravelDocumentType? = input.frameParameters.travelDocumentType
    /**
     * Null both when frameParameters has no MRZ recognition result and when that result holds a
     * null zone.
     */
    val machineReadableZone: MachineReadableZone? = input.frameParameters.mrzRecognitionResult?.machineReadableZone

    val validatorIdentifiers = input.validatorIdentifiers

    /**
     * Compares the fields in order and stops at the first difference; the input object itself is
     * never compared, only the values taken from it.
     */
    override fun equals(other: Any?) = when {
        this === other -> true
        other !is DocumentAutoCaptureDetection -> false
        bgraRawImage != other.bgraRawImage -> false
        document != other.document -> false
        travelDocumentType != other.travelDocumentType -> false
        machineReadableZone != other.machineReadableZone -> false
        validatorIdentifiers != other.validatorIdentifiers -> false
        statistics != other.statistics -> false
        else -> true
    }

    override fun hashCode(): Int {
        // Combines the same six fields as equals with the 31 multiplier, with null fields adding
        // 0, so equal detections hash alike.
        var result = bgraRawImage.hashCode()
        result = 31 * result + (document?.hashCode() ?: 0)
        result = 31 * result + (travelDocumentType?.hashCode() ?: 0)
        result = 31 * result + (machineReadableZone?.hashCode() ?: 0)
        result = 31 * result + validatorIdentifiers.hashCode()
        result = 31 * result + statistics.hashCode()
        return result
    }

    override fun toString(): String {
        return "DocumentAutoCaptureDetection(" +
                "bgraRawImage=$bgraRawImage, " +
                "document=$document, " +
                "travelDocumentType=$travelDocumentType, " +
                "machineReadableZone=$machineReadableZone, " +
                "validatorIdentifiers=$validatorIdentifiers, " +
                "statistics=$statistics" +
                ")"
    }
}
