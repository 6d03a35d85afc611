/*
 * Renders the photo review screen. PhotosScreen collects the view model's state and hands it to
 * PhotosContent together with four callback objects that each wrap the view model. PhotosContent
 * shows the title texts and at most two thumbnails taken from resizedPhotoPaths. It also shows a
 * submit button whose label and spinner follow the photo count and isProcessing, and a retake
 * button only when exactly one photo exists. Thumbnail taps report index 0 or 1 back through
 * onIndexSelected, and PhotoThumbnail loads each image by file path with the app-wide Coil loader.
 */
package sk.o2.radost.onboarding.alternativeflow.photo

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import coil3.SingletonImageLoader
import coil3.compose.AsyncImage

import sk.o2.radost.R
import sk.o2.radost.base.composables.ProcessingAwareFilledButton
import sk.o2.radost.base.composables.ScreenRoot
import sk.o2.radost.base.composables.SecondaryPositiveButton
import sk.o2.radost.base.composables.curvedCenterProgressToolbar
import sk.o2.radost.base.composables.drawGradientBottomOverlay
import sk.o2.radost.base.theme.darkBlueColor
import sk.o2.radost.base.theme.greyColor
import sk.o2.radost.base.theme.screenPadding
import sk.o2.radost.base.theme.sectionSpacing
import sk.o2.text.Texts

@Composable
internal fun PhotosScreen(model: PhotosViewModel) {
    ScreenRoot {
        // collectAsState recomposes this subtree on every state emission, so the content always
        // reflects the view model's latest value.
        val state by model.state.collectAsState()
        // remember(model) keeps the same callback instances across recompositions and rebuilds
        // them only if a different view model is passed in.
        PhotosContent(
            state = state,
            onSubmitClick = remember(model) { SubmitPhotosReference(model) },
            onRetakeClick = remember(model) { StartCameraReference(model) },
            onIndexSelected = remember(model) { OpenPhotoDetailReference(model) },
            onBackClick = remember(model) { CloseScreenReference(model) },
        )
    }
}

@Composable
internal fun PhotosContent(
    state: PhotosViewModel.State,
    onSubmitClick: (() -> Unit)?,
    onRetakeClick: (() -> Unit)?,
    onIndexSelected: (Int) -> Unit,
    onBackClick: (() -> Unit)?,
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Back clicks go to the toolbar; with CloseScreenReference they are ignored while an
        // upload is processing.
        curvedCenterProgressToolbar(50, onBackClick)
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(screenPadding),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            val resizedPhotoPaths = state.resizedPhotoPaths
            // A null list counts as zero photos, which switches the submit label to Add and hides
            // the retake button.
            val photoCount = resizedPhotoPaths?.size ?: 0

            // weight(1f) gives this scrollable block all the height left after the button column,
            // so the buttons stay pinned at the bottom while the text scrolls under the gradient
            // overlay.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .drawGradientBottomOverlay()
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = Texts.getText(R.string.radost_alternativeFlow_Photos_Title),
                    modifier = Modifier
                        .fillMaxWidth()
                        .semantics { heading() },
                    color = MaterialTheme.colors.darkBlueColor,
                    style = MaterialTheme.typography.h2,
                )
                Text(
                    text = Texts.getText(R.string.radost_alternativeFlow_Photos_Text2),
                    modifier = Modifier
                        .padding(top = 5.dp)
                        .fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.h4,
                )
                Text(
                    text = Texts.getText(R.string.radost_alternativeFlow_Photos_Text1),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = screenPadding),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.body1,
                )
                // A single photo is centred between spacers, while any other count is laid out
                // with screenPadding gaps between thumbnails.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = sectionSpacing),
                    horizontalArrangement = if (photoCount == 1) Arrangement.Center else Arrangement.spacedBy(
                        screenPadding,
                    ),
                    verticalAlignment = Alignment.Top,
                ) {
                    // A count of zero falls into the else branch, where both getOrNull calls
                    // return null and nothing is drawn; counts above two show only the first two
                    // paths.
                    when (photoCount) {
                        1 -> {
                            // The spacer and thumbnail weights (0.5, 1, 0.5) give the lone
                            // thumbnail half the row width, centred. For example, a 300dp row
                            // splits into 75, 150 and 75.
                            resizedPhotoPaths?.getOrNull(0)?.let { photoPath ->
                                Spacer(modifier = Modifier.weight(0.5f))
                                PhotoThumbnail(
                                    modifier = Modifier.weight(1f),
                                    photoPath = photoPath,
                                    contentDescription = Texts.getText(R.string.radost_alternativeFlow_Photo_Description),
                                    onClick = { onIndexSelected(0) },
                                )
                                Spacer(modifier = Modifier.weight(0.5f))
                            }
                        }
                        else -> {
                            // With two photos, each thumbnail takes weight 1, so they share the
                            // row equally after the gap.
                            resizedPhotoPaths?.getOrNull(0)?.let { photoPath ->
                                PhotoThumbnail(
                                    modifier = Modifier.weight(1f),
                                    photoPath = photoPath,
                                    contentDescription = Texts.getText(R.string.radost_alternativeFlow_Photo_Description),
                                    onClick = { onIndexSelected(0) },
                                )
                            }
                            // The second thumbnail uses its own content description so that screen
                            // readers can tell the two photos apart.
                            resizedPhotoPaths?.getOrNull(1)?.let { photoPath ->
                                PhotoThumbnail(
                                    modifier = Modifier.weight(1f),
                                    photoPath = photoPath,
                                    contentDescription = Texts.getText(R.string.radost_alternativeFlow_Photo_Description_2),
                                    onClick = { onIndexSelected(1) },
                                )
                            }
                        }
                    }
                }
            }

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 12.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // The label reads Send when any photo exists and Add when none do;
                // SubmitPhotosReference then starts the camera for an empty list instead of
                // uploading.
                val submitTextId = if (photoCount > 0) {
                    R.string.radost_alternativeFlow_Photos_Button_Send
                } else {
                    R.string.radost_alternativeFlow_Photos_Button_Add
                }

                // While isProcessing is true, the button both shows its processing indicator and
                // rejects clicks, which blocks a second submit during an upload.
                ProcessingAwareFilledButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = Texts.getText(submitTextId),
                    processing = state.isProcessing,
                    enabled = !state.isProcessing,
                    onClick = onSubmitClick,
                )

                // The retake button appears only with exactly one photo, so it is hidden with zero
                // or two photos. A null onRetakeClick falls back to a no-op click.
                if (photoCount == 1) {
                    SecondaryPositiveButton(
                        modifier = Modifier.fillMaxWidth(),
                        text = Texts.getText(R.string.radost_alternativeFlow_Photos_Button_Add),
                        onClick = onRetakeClick ?: {},
                    )
                }
            }
        }
    }
}

/**
 * Draws a square thumbnail: aspectRatio(1f) makes the height equal to the weighted width, clip
 * rounds it with the theme's small shape, and Crop fills the square without letterboxing.
 */
@Composable
internal fun PhotoThumbnail(
    modifier: Modifier,
    photoPath: String,
    contentDescription: String?,
    onClick: () -> Unit,
) {
    // In inspection mode the image model is null, so no file path is loaded while previewing.
    val isInspecting = LocalInspectionMode.current
    // The grey color painter serves as the placeholder while the image is still loading.
    val painterColor = ColorPainter(MaterialTheme.colors.greyColor)
    AsyncImage(
        model = if (isInspecting) null else photoPath,
        contentDescription = contentDescription,
        imageLoader = SingletonImageLoader.get(LocalContext.current),
        modifier = modifier
            .aspectRatio(1f)
            .fillMaxWidth()
            .clip(MaterialTheme.shapes.small)
            .clickable(onClick = onClick),
        placeholder = painterColor,
        alignment = Alignment.Center,
        contentScale = ContentScale.Crop,
    )
}
