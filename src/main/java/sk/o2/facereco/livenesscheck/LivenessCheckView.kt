/*
 * Embeds LivenessCheckFragment in Compose, handing it the path as a JSON string argument and
 * wiring the three capture callbacks into the fragment.
 */
package sk.o2.facereco.livenesscheck

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.fragment.compose.AndroidFragment
import kotlinx.serialization.json.Json
import sk.o2.facereco.ImageBytes
import sk.o2.serialization.lazyJson

@Composable
public fun LivenessCheckView(
    modifier: Modifier,
    path: LivenessCheckPath,
    onSegmentImagesGeneration: (imageBytes: List<ImageBytes>) -> Unit,
    onSegmentImagesGenerationFail: () -> Unit,
    onNoCameraPermission: () -> Unit,
) {
    AndroidFragment<LivenessCheckFragment>(
        modifier = modifier,
        arguments = Bundle().apply {
            // The path is encoded with LivenessCheckPath's serializer through the shared lazyJson
            // instance and stored as a string under this key.
            putString(
                "args.o2_liveness_check_path",
                lazyJson.value.encodeToString(LivenessCheckPath.serializer(), path),
            )
        },
        onUpdate = {
            it.onSegmentImagesGeneration = onSegmentImagesGeneration
            it.onSegmentImagesGenerationFail = onSegmentImagesGenerationFail
            it.onNoCameraPermission = onNoCameraPermission
        },
    )
}
