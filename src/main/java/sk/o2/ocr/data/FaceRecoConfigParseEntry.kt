/*
 * Builds a complete FaceRecoConfig from a raw map of hyphen-named config entries. Any entry that
 * is absent is taken from defaultConfig. The result is encoded to JSON and paired with a
 * FaceRecoConfigKey, so readers of that key decode exactly these values.
 */
package sk.o2.ocr.data

import kotlinx.serialization.json.Json
import sk.o2.config.ConfigParseEntry
import sk.o2.config.ConfigValue
import sk.o2.config.getDouble
import sk.o2.config.getInt

internal class FaceRecoConfigParseEntry(
    private val json: Json
) : ConfigParseEntry {

    /**
     * Quality entries are fractions that are multiplied by 100 and truncated, so 0.875 becomes 87.
     * The ocr-photo-crop and liveness-transition entries are read by plain casts. A value of
     * another type, such as the string "true" for the crop flag, therefore falls back to the
     * default rather than failing.
     */
    override fun parse(config: Map<String, Any?>) = ConfigValue(
        key = FaceRecoConfigKey(json),
        value = json.encodeToString(
            FaceRecoConfig.serializer(),
            // every parameter in the config is optional, therefore defaults are used if no value is parsed
            FaceRecoConfig(
                requiredTimeToCaptureNextPhoto = getInt("required-time-to-capture-next-photo", config) ?: defaultConfig.requiredTimeToCaptureNextPhoto,
                requiredTimeToValidateDocument = getInt("required-time-to-validate-document", config) ?: defaultConfig.requiredTimeToValidateDocument,
                sharpnessThreshold = getDouble("sharpness-threshold", config) ?: defaultConfig.sharpnessThreshold,
                reflectionThreshold = getDouble("reflection-threshold", config) ?: defaultConfig.reflectionThreshold,
                colorThreshold = getDouble("color-threshold", config) ?: defaultConfig.colorThreshold,
                areaThreshold = getDouble("area-threshold", config) ?: defaultConfig.areaThreshold,
                ocrPhotoQuality = getDouble("ocr-photo-quality", config)?.let { (100 * it).toInt() } ?: defaultConfig.ocrPhotoQuality,
                ocrPhotoMaxHeight = getInt("ocr-photo-max-height", config) ?: defaultConfig.ocrPhotoMaxHeight,
                ocrPhotoMargin = getDouble("ocr-photo-margin", config) ?: defaultConfig.ocrPhotoMargin,
                ocrPhotoCrop = config["ocr-photo-crop"] as? Boolean ?: defaultConfig.ocrPhotoCrop,
                selfiePhotoQuality = getDouble("selfie-photo-quality", config)?.let { (100 * it).toInt() } ?: defaultConfig.selfiePhotoQuality,
                selfiePhotoMaxHeight = getInt("selfie-photo-max-height", config) ?: defaultConfig.selfiePhotoMaxHeight,
                livenessTransition = config["liveness-transition"] as? String ?: defaultConfig.livenessTransition,
                livenessDuration = getInt("liveness-duration", config) ?: defaultConfig.livenessDuration,
            )
        )
    )
}
