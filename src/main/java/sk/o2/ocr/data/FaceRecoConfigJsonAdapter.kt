/*
 * Converts FaceRecoConfig to and from a JSON object with fourteen fields, every one of them
 * required and non-null. Four delegate adapters (Int, Double, Boolean and String) are obtained
 * from Moshi once, at construction, and each is reused for all the fields of its type. fromJson
 * accepts the fields in any order and rejects explicit nulls as it reads them. Only after
 * endObject does it check for missing fields, in declaration order, before building the config.
 * toJson writes all fourteen fields back in one fixed order.
 */
package sk.o2.ocr.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FaceRecoConfigJsonAdapter(moshi: Moshi) : JsonAdapter<FaceRecoConfig>() {
    /**
     * The position of each name is the index that selectName returns, from 0 for
     * requiredTimeToCaptureNextPhoto to 13 for livenessDuration. Inserting or reordering a name
     * means renumbering every when branch below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("requiredTimeToCaptureNextPhoto", 
        "requiredTimeToValidateDocument", "sharpnessThreshold", "reflectionThreshold", "colorThreshold", 
        "areaThreshold", "ocrPhotoQuality", "ocrPhotoMaxHeight", "ocrPhotoMargin", "ocrPhotoCrop", "selfiePhotoQuality", 
        "selfiePhotoMaxHeight", "livenessTransition", "livenessDuration")

    /**
     * This Int adapter is shared by seven fields: both requiredTime values, ocrPhotoQuality,
     * ocrPhotoMaxHeight, selfiePhotoQuality, selfiePhotoMaxHeight and livenessDuration.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "requiredTimeToCaptureNextPhoto")

    /**
     * This Double adapter is shared by five fields: the four thresholds and ocrPhotoMargin.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(), "sharpnessThreshold")

    /**
     * Only ocrPhotoCrop uses this Boolean adapter.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "ocrPhotoCrop")

    /**
     * Only livenessTransition uses this adapter; String is the one reference-typed field, so a
     * JSON null can reach the null check in its branch.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "livenessTransition")

    override fun fromJson(reader: JsonReader): FaceRecoConfig {
        reader.beginObject()
        
        // Null here means "not seen yet". If a name appears twice in the input, the later value
        // overwrites the earlier one.
        var requiredTimeToCaptureNextPhoto: Int? = null
        var requiredTimeToValidateDocument: Int? = null
        var sharpnessThreshold: Double? = null
        var reflectionThreshold: Double? = null
        var colorThreshold: Double? = null
        var areaThreshold: Double? = null
        var ocrPhotoQuality: Int? = null
        var ocrPhotoMaxHeight: Int? = null
        var ocrPhotoMargin: Double? = null
        var ocrPhotoCrop: Boolean? = null
        var selfiePhotoQuality: Int? = null
        var selfiePhotoMaxHeight: Int? = null
        var livenessTransition: String? = null
        var livenessDuration: Int? = null
        while (reader.hasNext()) {
            // Any name outside options returns -1 and is skipped together with its value, so
            // unknown fields from the server do not break decoding.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Each branch checks right after reading, so an explicit null is reported
                    // while the reader is still at that field. This keeps it apart from a field
                    // that never appeared, which is caught after the loop.
                    requiredTimeToCaptureNextPhoto = intAdapter.fromJson(reader)
                    if (requiredTimeToCaptureNextPhoto == null) {
                        throw Util.unexpectedNull("requiredTimeToCaptureNextPhoto", "requiredTimeToCaptureNextPhoto", reader)
                    }
                }
                1 -> {
                    requiredTimeToValidateDocument = intAdapter.fromJson(reader)
                    if (requiredTimeToValidateDocument == null) {
                        throw Util.unexpectedNull("requiredTimeToValidateDocument", "requiredTimeToValidateDocument", reader)
                    }
                }
                2 -> {
                    // Because this is a Double field, the threshold takes any JSON number; no
                    // range check is made here or anywhere else in this adapter.
                    sharpnessThreshold = doubleAdapter.fromJson(reader)
                    if (sharpnessThreshold == null) {
                        throw Util.unexpectedNull("sharpnessThreshold", "sharpnessThreshold", reader)
                    }
                }
                3 -> {
                    reflectionThreshold = doubleAdapter.fromJson(reader)
                    if (reflectionThreshold == null) {
                        throw Util.unexpectedNull("reflectionThreshold", "reflectionThreshold", reader)
                    }
                }
                4 -> {
                    colorThreshold = doubleAdapter.fromJson(reader)
                    if (colorThreshold == null) {
                        throw Util.unexpectedNull("colorThreshold", "colorThreshold", reader)
                    }
                }
                5 -> {
                    areaThreshold = doubleAdapter.fromJson(reader)
                    if (areaThreshold == null) {
                        throw Util.unexpectedNull("areaThreshold", "areaThreshold", reader)
                    }
                }
                6 -> {
                    ocrPhotoQuality = intAdapter.fromJson(reader)
                    if (ocrPhotoQuality == null) {
                        throw Util.unexpectedNull("ocrPhotoQuality", "ocrPhotoQuality", reader)
                    }
                }
                7 -> {
                    ocrPhotoMaxHeight = intAdapter.fromJson(reader)
                    if (ocrPhotoMaxHeight == null) {
                        throw Util.unexpectedNull("ocrPhotoMaxHeight", "ocrPhotoMaxHeight", reader)
                    }
                }
                8 -> {
                    ocrPhotoMargin = doubleAdapter.fromJson(reader)
                    if (ocrPhotoMargin == null) {
                        throw Util.unexpectedNull("ocrPhotoMargin", "ocrPhotoMargin", reader)
                    }
                }
                9 -> {
                    // For this Boolean field, a JSON null gets the same immediate rejection as the
                    // numeric fields.
                    ocrPhotoCrop = booleanAdapter.fromJson(reader)
                    if (ocrPhotoCrop == null) {
                        throw Util.unexpectedNull("ocrPhotoCrop", "ocrPhotoCrop", reader)
                    }
                }
                10 -> {
                    selfiePhotoQuality = intAdapter.fromJson(reader)
                    if (selfiePhotoQuality == null) {
                        throw Util.unexpectedNull("selfiePhotoQuality", "selfiePhotoQuality", reader)
                    }
                }
                11 -> {
                    selfiePhotoMaxHeight = intAdapter.fromJson(reader)
                    if (selfiePhotoMaxHeight == null) {
                        throw Util.unexpectedNull("selfiePhotoMaxHeight", "selfiePhotoMaxHeight", reader)
                    }
                }
                12 -> {
                    // A null livenessTransition is rejected right here, the same as the primitive
                    // fields.
                    livenessTransition = stringAdapter.fromJson(reader)
                    if (livenessTransition == null) {
                        throw Util.unexpectedNull("livenessTransition", "livenessTransition", reader)
                    }
                }
                13 -> {
                    livenessDuration = intAdapter.fromJson(reader)
                    if (livenessDuration == null) {
                        throw Util.unexpectedNull("livenessDuration", "livenessDuration", reader)
                    }
                }
            }
        }
        // The object must be fully consumed before the missing-field checks, so that any error
        // they raise refers to the reader's position after the closing brace.
        reader.endObject()
        // Missing fields are reported in declaration order, and only the first one is reported.
        // For example, an object lacking both sharpnessThreshold and livenessDuration fails on
        // sharpnessThreshold.
        if (requiredTimeToCaptureNextPhoto == null) {
            throw Util.missingProperty("requiredTimeToCaptureNextPhoto", "requiredTimeToCaptureNextPhoto", reader)
        }
        if (requiredTimeToValidateDocument == null) {
            throw Util.missingProperty("requiredTimeToValidateDocument", "requiredTimeToValidateDocument", reader)
        }
        if (sharpnessThreshold == null) {
            throw Util.missingProperty("sharpnessThreshold", "sharpnessThreshold", reader)
        }
        if (reflectionThreshold == null) {
            throw Util.missingProperty("reflectionThreshold", "reflectionThreshold", reader)
        }
        if (colorThreshold == null) {
            throw Util.missingProperty("colorThreshold", "colorThreshold", reader)
        }
        if (areaThreshold == null) {
            throw Util.missingProperty("areaThreshold", "areaThreshold", reader)
        }
        if (ocrPhotoQuality == null) {
            throw Util.missingProperty("ocrPhotoQuality", "ocrPhotoQuality", reader)
        }
        if (ocrPhotoMaxHeight == null) {
            throw Util.missingProperty("ocrPhotoMaxHeight", "ocrPhotoMaxHeight", reader)
        }
        if (ocrPhotoMargin == null) {
            throw Util.missingProperty("ocrPhotoMargin", "ocrPhotoMargin", reader)
        }
        if (ocrPhotoCrop == null) {
            throw Util.missingProperty("ocrPhotoCrop", "ocrPhotoCrop", reader)
        }
        if (selfiePhotoQuality == null) {
            throw Util.missingProperty("selfiePhotoQuality", "selfiePhotoQuality", reader)
        }
        if (selfiePhotoMaxHeight == null) {
            throw Util.missingProperty("selfiePhotoMaxHeight", "selfiePhotoMaxHeight", reader)
        }
        if (livenessTransition == null) {
            throw Util.missingProperty("livenessTransition", "livenessTransition", reader)
        }
        if (livenessDuration == null) {
            throw Util.missingProperty("livenessDuration", "livenessDuration", reader)
        }
        // Every local has passed its null check, so all fourteen are smart-cast to non-null types
        // when the constructor is called.
        return FaceRecoConfig(
            requiredTimeToCaptureNextPhoto = requiredTimeToCaptureNextPhoto,
            requiredTimeToValidateDocument = requiredTimeToValidateDocument,
            sharpnessThreshold = sharpnessThreshold,
            reflectionThreshold = reflectionThreshold,
            colorThreshold = colorThreshold,
            areaThreshold = areaThreshold,
            ocrPhotoQuality = ocrPhotoQuality,
            ocrPhotoMaxHeight = ocrPhotoMaxHeight,
            ocrPhotoMargin = ocrPhotoMargin,
            ocrPhotoCrop = ocrPhotoCrop,
            selfiePhotoQuality = selfiePhotoQuality,
            selfiePhotoMaxHeight = selfiePhotoMaxHeight,
            livenessTransition = livenessTransition,
            livenessDuration = livenessDuration,
        )
    }

    override fun toJson(writer: JsonWriter, value: FaceRecoConfig?) {
        if (value == null) {
            // Only non-null configs are encoded; nullSafe() must wrap this adapter to handle a
            // null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The fields are written in the same order as the names in options, and the output always
        // contains all fourteen names, so it can be decoded again by fromJson.
        writer.beginObject()
        writer.name("requiredTimeToCaptureNextPhoto")
        intAdapter.toJson(writer, value.requiredTimeToCaptureNextPhoto)
        writer.name("requiredTimeToValidateDocument")
        intAdapter.toJson(writer, value.requiredTimeToValidateDocument)
        writer.name("sharpnessThreshold")
        doubleAdapter.toJson(writer, value.sharpnessThreshold)
        writer.name("reflectionThreshold")
        doubleAdapter.toJson(writer, value.reflectionThreshold)
        writer.name("colorThreshold")
        doubleAdapter.toJson(writer, value.colorThreshold)
        writer.name("areaThreshold")
        doubleAdapter.toJson(writer, value.areaThreshold)
        writer.name("ocrPhotoQuality")
        intAdapter.toJson(writer, value.ocrPhotoQuality)
        writer.name("ocrPhotoMaxHeight")
        intAdapter.toJson(writer, value.ocrPhotoMaxHeight)
        writer.name("ocrPhotoMargin")
        doubleAdapter.toJson(writer, value.ocrPhotoMargin)
        writer.name("ocrPhotoCrop")
        booleanAdapter.toJson(writer, value.ocrPhotoCrop)
        writer.name("selfiePhotoQuality")
        intAdapter.toJson(writer, value.selfiePhotoQuality)
        writer.name("selfiePhotoMaxHeight")
        intAdapter.toJson(writer, value.selfiePhotoMaxHeight)
        writer.name("livenessTransition")
        stringAdapter.toJson(writer, value.livenessTransition)
        writer.name("livenessDuration")
        intAdapter.toJson(writer, value.livenessDuration)
        writer.endObject()
    }

    /**
     * This label names the adapter and its target type when the adapter is printed or logged.
     */
    override fun toString(): String = "GeneratedJsonAdapter(FaceRecoConfig)"
}
