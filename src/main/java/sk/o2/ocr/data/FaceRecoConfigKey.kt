/*
 * Binds FaceRecoConfig to the "face_reco" config key. It decodes the stored JSON and offers
 * defaultConfig as the key's default value.
 */
package sk.o2.ocr.data

import kotlinx.serialization.json.Json
import sk.o2.config.ConfigKey
import sk.o2.serialization.tryDecodeAs

internal class FaceRecoConfigKey(
    private val json: Json
) : ConfigKey<FaceRecoConfig> {

    override val key: String
        get() = "face_reco"

    override val defaultValue: FaceRecoConfig = defaultConfig

    override fun parse(value: String): FaceRecoConfig? = json.tryDecodeAs(FaceRecoConfig.serializer(), value, true)
}
