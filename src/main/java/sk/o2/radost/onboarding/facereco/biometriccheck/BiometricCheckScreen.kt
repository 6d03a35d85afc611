/*
 * Renders the face-comparison step of onboarding in Compose. BiometricCheckScreen collects the
 * view model's state and passes it, with view-model methods as callbacks, to
 * BiometricCheckStateContent, which draws a progress toolbar and animates content keyed by the
 * state's fetchSignal. BiometricCheckResult turns a repository result into a title, an optional
 * message and note, two overlapping face images and buttons. The buttons depend on whether the
 * check is Verified or NotVerified and, if not verified, whether retries were exceeded. FaceImage
 * draws one face as a circle, or as a filled placeholder when the bitmap is null.
 */
package sk.o2.radost.onboarding.facereco.biometriccheck

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.animation.AnimatedContent
import sk.o2.radost.R
import sk.o2.compose.composables.htmltext.HtmlText
import sk.o2.facereco.FaceRecoState.BiometricCheck
import sk.o2.facereco.biometriccheck.BiometricCheckRepository
import sk.o2.radost.base.composables.PrimaryPositiveButton
import sk.o2.radost.base.composables.ScreenRoot
import sk.o2.radost.base.composables.SecondaryPositiveButton
import sk.o2.radost.base.composables.curvedCenterProgressToolbar
import sk.o2.radost.base.theme.ButtonSpacing
import sk.o2.radost.base.theme.ScreenPadding
import sk.o2.radost.base.theme.TextSpacing
import sk.o2.radost.base.theme.darkBlue
import sk.o2.radost.base.theme.red
import sk.o2.text.Texts

/**
 * Collecting inside ScreenRoot recomposes the content on each new State. onRetryClick maps to
 * checkBiometry, while onScanClick maps to retryClicked and receives the failed BiometricCheck.
 */
@Composable
fun BiometricCheckScreen(
    model: BiometricCheckViewModel,
) {
    ScreenRoot {
        val state by model.state.collectAsState()
        BiometricCheckStateContent(
            state = state,
            onRetryClick = model::checkBiometry,
            onAlternativeClick = model::alternativePurchaseClicked,
            onScanClick = model::retryClicked,
            onHelpClick = model::helpClicked,
            onSuccessClick = model::continueClicked,
        )
    }
}

/**
 * Title, message and note are vals assigned in every branch of the when, so each BiometricCheck
 * case must set all three before the layout below can use them.
 */
@Composable
fun BiometricCheckResult(
    result: BiometricCheckRepository.Result,
    onSuccessClick: () -> Unit,
    onAlternativeClick: () -> Unit,
    onScanClick: (BiometricCheck) -> Unit,
    onHelpClick: () -> Unit,
) {
    // Used only to pick the title colour: dark blue when verified, red otherwise.
    val isVerified = result.biometricCheck is BiometricCheck.Verified

    val title: String
    val message: String?
    val note: String?

    when (val check = result.biometricCheck) {
        is BiometricCheck.Verified -> {
            title = Texts.getText(id = R.string.face_match_face_verified_title)
            message = Texts.formatWithArg(
                id = R.string.face_match_face_verified_content,
                arg = check.name ?: "",
            )
            note = null
        }
        is BiometricCheck.NotVerified -> {
            title = Texts.getText(id = R.string.face_match_face_not_verified_title)
            // Once retries are exceeded, the main message is dropped and the note shows the
            // follow-up text instead, so a not-verified result always shows a note.
            message = if (check.retriesExceeded) {
                null
            } else {
                Texts.getText(id = R.string.face_match_face_not_verified_content)
            }
            note = if (check.retriesExceeded) {
                Texts.getText(id = R.string.face_match_face_not_verified_content_2)
            } else {
                Texts.getText(id = R.string.face_match_face_not_verified_note)
            }
        }
    }

    // The inner column has weight 1f and takes all height the buttons leave, which pins the
    // buttons to the bottom of the padded screen.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(ScreenPadding),
    ) {
        Column(
            modifier = Modifier.weight(1f),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = title,
                color = if (isVerified) MaterialTheme.colors.darkBlue else MaterialTheme.colors.red,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h2,
            )
            // Only the message goes through HtmlText, so markup in it is rendered; the note is
            // plain Text.
            message?.let {
                HtmlText(
                    text = it,
                    style = MaterialTheme.typography.h4,
                    textAlign = TextAlign.Center,
                )
            }
            note?.let {
                Text(
                    text = it,
                    modifier = Modifier.padding(top = TextSpacing),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.body1,
                )
            }

            // The two corner images sit at the row's ends, the left one shifted 60dp down and the
            // right one 60dp up, framing the faces diagonally; the Box centres the face pair over
            // them.
            Box(
                modifier = Modifier.padding(top = 64.dp),
                contentAlignment = Alignment.Center,
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                ) {
                    Image(
                        painterResource(id = R.drawable.ic_liveness_top_left_corner),
                        contentDescription = null,
                        modifier = Modifier.offset(y = 60.dp)
                    )
                    Image(
                        painterResource(id = R.drawable.ic_liveness_top_left_corner),
                        contentDescription = null,
                        modifier = Modifier.offset(y = (-60).dp)
                    )
                }
                // Each FaceImage is 158dp, and 8dp padding leaves a 142dp circle. Offsets of -45dp
                // and +45dp put the centres 90dp apart, so the circles overlap by 142 - 90 = 52dp,
                // with the captured face drawn second and on top.
                Box {
                    FaceImage(
                        modifier = Modifier.offset(x = (-45).dp),
                        result.documentFaceImage,
                    )
                    FaceImage(
                        modifier = Modifier.offset(x = 45.dp),
                        result.capturedFaceImage,
                    )
                }
            }

            // Takes the leftover height of the inner column so the text and images stay at its
            // top.
            Spacer(modifier = Modifier.weight(1f))
        }

        // Verified shows one continue button. NotVerified always adds help; its primary button
        // either retries the comparison, passing the current check back, or once retries are
        // exceeded calls onAlternativeClick.
        when (val check = result.biometricCheck) {
            is BiometricCheck.Verified -> {
                PrimaryPositiveButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = Texts.getText(id = R.string.nav_continue),
                    onClick = onSuccessClick,
                )
            }

            is BiometricCheck.NotVerified -> {
                if (check.retriesExceeded) {
                    PrimaryPositiveButton(
                        modifier = Modifier.fillMaxWidth(),
                        text = Texts.getText(id = R.string.face_match_next_logged_out),
                        onClick = onAlternativeClick
                    )
                    SecondaryPositiveButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = ButtonSpacing),
                        text = Texts.getText(id = R.string.forms_help_title),
                        onClick = onHelpClick,
                    )
                } else {
                    PrimaryPositiveButton(
                        modifier = Modifier.fillMaxWidth(),
                        text = Texts.getText(id = R.string.face_match_retry_compare),
                        onClick = { onScanClick(check) }
                    )
                    SecondaryPositiveButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = ButtonSpacing),
                        text = Texts.getText(id = R.string.forms_help_title),
                        onClick = onHelpClick,
                    )
                }
            }
        }
    }
}

/**
 * A null bitmap still fills the same 158dp slot, so the pair's layout stays put while an image is
 * missing. Padding comes before clip, so the circle is the inner 142dp; in the placeholder, the
 * rectangular background is drawn inside that clip and fills the circle with the theme's primary
 * colour.
 */
@Composable
fun FaceImage(
    modifier: Modifier,
    bitmap: Bitmap?,
) {
    bitmap?.let {
        Image(
            bitmap = it.asImageBitmap(),
            contentDescription = null,
            modifier = modifier
                .size(158.dp)
                .padding(8.dp)
                .clip(CircleShape),
            contentScale = ContentScale.Crop,
        )
    } ?: Box(
        modifier = modifier
            .size(158.dp)
            .padding(8.dp)
            .clip(CircleShape)
            .background(MaterialTheme.colors.primary, RectangleShape)
    )
}

/**
 * The toolbar stays fixed; only the area below it animates.
 */
@Composable
fun BiometricCheckStateContent(
    state: BiometricCheckViewModel.State,
    onRetryClick: () -> Unit,
    onAlternativeClick: () -> Unit,
    onScanClick: (BiometricCheck) -> Unit,
    onHelpClick: () -> Unit,
    onSuccessClick: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxSize(),
    ) {
        curvedCenterProgressToolbar(60)

        // BiometricCheckContent is built once from the callbacks and then invoked with a
        // fetchSignal value. AnimatedContent calls it again with the new target whenever
        // fetchSignal changes and animates from the previous content.
        val content = BiometricCheckContent(
            onScanClick = onScanClick,
            onAlternativeClick = onAlternativeClick,
            onHelpClick = onHelpClick,
            onSuccessClick = onSuccessClick,
            onRetryClick = onRetryClick,
        )
        AnimatedContent(targetState = state.fetchSignal, label = "BiometricCheckSignal") { content(it) }
    }
}
