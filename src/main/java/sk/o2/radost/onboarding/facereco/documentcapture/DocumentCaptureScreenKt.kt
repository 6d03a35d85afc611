/*
 * Builds the document capture screen in Compose as a toolbar over a body that animates between
 * views of the view model's state. DocumentCaptureScreen collects the state flow and wires the
 * view model into small handler objects. ScreenBody passes these on to documentCaptureStateContent
 * under that function's own parameter names. toInt maps each state to a key, so AnimatedContent
 * fades only when the kind of view changes and not on every new state value.
 * CapturingFailedContent and DummyCaptureButton are standalone pieces: a failure view with a retry
 * button, and a bottom-corner shortcut button.
 */
package sk.o2.radost.onboarding.facereco.documentcapture

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.bribetra.dot.document.autocapture.DocumentAutoCaptureResult
import sk.o2.facereco.documentcapture.DocumentCaptureViewModel
import sk.o2.radost.base.composables.NeutralBorderedButton
import sk.o2.radost.base.composables.PrimaryPositiveButton
import sk.o2.radost.base.composables.ScreenRoot
import sk.o2.radost.base.composables.SimpleToolbarWithTitle
import sk.o2.radost.base.theme.spacing
import sk.o2.radost.onboarding.BuildConfig
import sk.o2.radost.onboarding.R
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.ui.semantics.heading
import sk.o2.text.Texts

/**
 * Thin wrapper that passes onExitClick as the toolbar's back action, together with the theme's
 * onSurface colour.
 */
@Composable
fun ScreenToolbar(title: String, onExitClick: () -> Unit) =
    SimpleToolbarWithTitle(title = title, onBack = onExitClick, MaterialTheme.colors.onSurface)

@Composable
fun DocumentCaptureScreen(viewModel: DocumentCaptureViewModel) {
    // collectAsState recomposes this function on each new state. The handlers below are rebuilt on
    // each pass, but they hold only the view model.
    val state by viewModel.state.collectAsState()
    ScreenRoot(hasTopBar = false, requiresScroll = false) {
        // The toolbar sits at the top and the body takes the height below it (the root's surface
        // would stretch each child over the whole screen).
        Column(Modifier.fillMaxSize()) {
        ScreenToolbar(
            title = Texts.getText(R.string.Document_Capture_Screen_Back_Button),
            onExitClick = ExitHandler(viewModel),
        )
        // dummyCaptureEnabled comes from BuildConfig.DEBUG, so release builds pass false.
        ScreenBody(
            state = state,
            dummyCaptureEnabled = BuildConfig.DEBUG,
            onCaptureResult = CaptureResultHandler(viewModel),
            onCameraPermissionDenied = CameraPermissionDeniedHandler(viewModel),
            onCloseFlipHint = DocumentCaptureDismissHandler(viewModel),
            onRetry = CaptureRetryHandler(viewModel),
            onReset = ResetCaptureHandler(viewModel),
            onExit = ExitHandler(viewModel),
        )
        }
    }
}

/**
 * Needs a BoxScope receiver for align. Because padding comes before navigationBarsPadding, the
 * button sits 20 dp plus the navigation bar inset away from the bottom-end corner.
 */
@Composable
fun BoxScope.DummyCaptureButton(onDummyDocumentCapture: () -> Unit) {
    NeutralBorderedButton(
        modifier = Modifier
            .align(Alignment.BottomEnd)
            .padding(20.dp)
            .navigationBarsPadding(),
        text = "Dummy continue",
        onClick = onDummyDocumentCapture,
    )
}

@Composable
fun CapturingFailedContent(modifier: Modifier, onTryAgainClick: () -> Unit) {
    Column(
        modifier = modifier.fillMaxSize().padding(all = 20.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // weight(1f) gives this column all the height left after the button. The icon and texts
        // centre within that space, and the button stays at the bottom.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A null description marks the icon as decorative for accessibility services.
            Image(
                painter = painterResource(id = R.drawable.ic_document_scanner_icon),
                contentDescription = null,
            )
            Spacer(Modifier.height(spacing))
            // Marking the text as a heading lets screen readers jump to it, and semantics(false)
            // keeps its descendants unmerged.
            Text(
                text = Texts.getText(R.string.android_composable_Customer_Alt_Flow_Document_Scan_Failed_Big_Text),
                modifier = Modifier.semantics(false) { heading() },
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h2,
            )
            Spacer(Modifier.height(spacing))
            Text(
                text = Texts.getText(R.string.android_composable_Customer_Alt_Flow_Document_Scan_Failed_Text),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body1,
            )
        }
        PrimaryPositiveButton(
            modifier = Modifier.fillMaxWidth(),
            text = Texts.getText(R.string.android_composable_Try_Again_Button),
            onClick = onTryAgainClick,
        )
    }
}

/**
 * Stateless body: it only reads the state, and every event leaves through the callbacks.
 */
@Composable
fun ScreenBody(
    state: DocumentCaptureViewModel.State,
    dummyCaptureEnabled: Boolean,
    onCaptureResult: (DocumentAutoCaptureResult) -> Unit,
    onCameraPermissionDenied: () -> Unit,
    onCloseFlipHint: () -> Unit,
    onRetry: () -> Unit,
    onReset: () -> Unit,
    onExit: () -> Unit,
) {
    // The callbacks are renamed on the way in. onCloseFlipHint becomes onFlipDocument,
    // onCameraPermissionDenied becomes onCaptureError, dummyCaptureEnabled becomes showHint and
    // onReset becomes onHintDismiss.
    Column(Modifier.fillMaxSize()) {
        // States are keyed by toInt, so the transition runs only when the key changes. NotVerified
        // and Verified share key 3, so switching between them causes no animation.
        AnimatedContent(
            state,
            label = "DocumentCaptureState",
            transitionSpec = { ContentTransform(fadeIn(), fadeOut()) },
            contentKey = ::toInt,
            content = documentCaptureStateContent(
                onRetry = onRetry,
                onBack = onExit,
                onFlipDocument = onCloseFlipHint,
                onCapture = onCaptureResult,
                onCaptureError = onCameraPermissionDenied,
                showHint = dummyCaptureEnabled,
                onHintDismiss = onReset,
            ),
        )
    }
}

/** Index of the state used as the content key of the animated content. */
private fun toInt(state: DocumentCaptureViewModel.State): Int {
    // Example: when a Captured state's check moves from Checking to CheckFailed, the key goes from
    // 2 to 4, so the body fades even though the state stays Captured.
    return when (state) {
        is DocumentCaptureViewModel.State.Capturing -> 0
        is DocumentCaptureViewModel.State.CapturingFailed -> 1
        is DocumentCaptureViewModel.State.Captured -> {
            // This when is an expression with no else branch, so the code will not compile until a
            // new CheckState subtype gets a key here.
            when (state.checkState) {
                DocumentCaptureViewModel.State.CheckState.Checking -> 2
                is DocumentCaptureViewModel.State.CheckState.Checked.NotVerified, DocumentCaptureViewModel.State.CheckState.Checked.Verified -> 3
                is DocumentCaptureViewModel.State.CheckState.CheckFailed -> 4
            }
        }

        is DocumentCaptureViewModel.State.FlipDocumentHint -> 5
    }
}
