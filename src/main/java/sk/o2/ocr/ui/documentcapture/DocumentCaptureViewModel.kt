/*
 * Runs the two-page identity document capture screen. Once a face recognition config is available,
 * each image from ocrManager.capturedImages is marked Loading for its page, then scaled,
 * optionally cropped and compressed off the main dispatcher, and uploaded under the current
 * transaction id. Upload signals land in State.pages through ProcessTakenPictureCollector, and
 * State derives scanState from the two page signals. Collectors on scanState clear the OCR manager
 * on an error and, on success, close the Dynatrace user action and tell the onboarding flow to
 * proceed. Back, camera failure and retry are passed on to the onboarding flow.
 */
package sk.o2.ocr.ui.documentcapture

import android.graphics.Bitmap
import kotlin.math.min
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import sk.o2.analytics.Analytics
import sk.o2.base.DispatcherProvider
import sk.o2.base.Fail
import sk.o2.base.Loading
import sk.o2.base.Signal
import sk.o2.base.Success
import sk.o2.base.Uninitialized
import sk.o2.base.ext.shareInScope
import sk.o2.base.ext.signalFlow
import sk.o2.base.ui.BaseViewModel
import sk.o2.dynatrace.Dynatrace
import sk.o2.dynatrace.DynatraceUserAction
import sk.o2.ocr.data.FaceRecoConfig
import sk.o2.ocr.data.FaceRecoConfigRepository
import sk.o2.ocr.data.OcrManager
import sk.o2.ocr.data.OcrRepository
import sk.o2.ocr.data.model.processdocument.DocumentPage
import sk.o2.ocr.data.model.processdocument.ProcessedDocument
import sk.o2.ocr.tf.RecognizerImpl
import sk.o2.radost.onboarding.OnboardingFlow
import sk.o2.radost.onboarding.compressBitmap
import sk.o2.radost.onboarding.decodeBitmap
import sk.o2.radost.onboarding.scaleToHeight

class DocumentCaptureViewModel(
    state: DocumentCaptureViewModel.State,
    dispatcherProvider: DispatcherProvider,
    private val ocrManager: OcrManager,
    private val ocrRepository: OcrRepository,
    private val faceRecoConfigRepository: FaceRecoConfigRepository,
    private val onboardingFlow: OnboardingFlow,
    private val dynatrace: Dynatrace,
    private val analytics: Analytics
) : BaseViewModel<DocumentCaptureViewModel.State>(state, dispatcherProvider) {
    /**
     * transactionId and faceRecoConfig mirror upstream flows. pages holds one Signal per document
     * side, and a missing entry matches none of Success, Fail or Loading.
     */
    data class State(
        val transactionId: String?,
        val faceRecoConfig: FaceRecoConfig?,
        val captureEnabled: Boolean,
        val currentPage: DocumentPage,
        val pages: Map<DocumentPage, Signal<ProcessedDocument>>
    ) {
        /**
         * Computed once when an instance is built, so every setState copy re-evaluates it from
         * pages. Results for both pages are checked before IO failures and in-flight uploads.
         */
        val scanState: ScanState = when {
            pages[DocumentPage.FRONT] is Success<*> && pages[DocumentPage.BACK] is Success<*> -> {
                val frontPage = (pages[DocumentPage.FRONT] as Success<ProcessedDocument>).value
                val backPage = (pages[DocumentPage.BACK] as Success<ProcessedDocument>).value
                when {
                    // Order matters here. Both pages failing is checked first. After that, equal
                    // predictions count as a duplicate whatever the statuses, so front SUCCESS
                    // predicted FRONT plus back SUCCESS predicted FRONT yields
                    // DUPLICATE_FRONT_PAGE, never Success.
                    frontPage.status != ProcessedDocument.Status.SUCCESS && backPage.status != ProcessedDocument.Status.SUCCESS ->
                        ScanState.Error(
                            CaptureFailReason.MISSING_BOTH_PAGES
                        )
                    frontPage.prediction == backPage.prediction -> if (frontPage.prediction == DocumentPage.FRONT) {
                        ScanState.Error(
                            CaptureFailReason.DUPLICATE_FRONT_PAGE
                        )
                    } else {
                        ScanState.Error(
                            CaptureFailReason.DUPLICATE_BACK_PAGE
                        )
                    }
                    // Only the back image was read, so the verdict depends on its prediction: a
                    // back image predicted FRONT means the back side is what is still missing.
                    frontPage.status != ProcessedDocument.Status.SUCCESS && backPage.status == ProcessedDocument.Status.SUCCESS -> when (backPage.prediction) {
                        DocumentPage.FRONT -> ScanState.Error(
                            CaptureFailReason.MISSING_BACK_PAGE
                        ).also {
                            val newPages = this.pages.toMutableMap()
                            newPages[DocumentPage.FRONT] = pages[DocumentPage.BACK] as Success<ProcessedDocument>
                            newPages[DocumentPage.BACK] = Uninitialized
                            copy(pages = newPages.toMap())
                        }
                        else -> ScanState.Error(
                            CaptureFailReason.MISSING_FRONT_PAGE
                        )
                    }
                    // Mirror case: the front image was read, and if it was predicted as the back
                    // side, the front page is reported missing.
                    frontPage.status == ProcessedDocument.Status.SUCCESS && backPage.status != ProcessedDocument.Status.SUCCESS -> when (frontPage.prediction) {
                        DocumentPage.FRONT -> ScanState.Error(
                            CaptureFailReason.MISSING_BACK_PAGE
                        )
                        else -> ScanState.Error(
                            CaptureFailReason.MISSING_FRONT_PAGE
                        ).also {
                            val newPages = this.pages.toMutableMap()
                            newPages[DocumentPage.BACK] = pages[DocumentPage.FRONT] as Success<ProcessedDocument>
                            newPages[DocumentPage.FRONT] = Uninitialized
                            copy(pages = newPages.toMap())
                        }
                    }
                    // Reached only when both statuses succeed and the predictions differ.
                    frontPage.status == ProcessedDocument.Status.SUCCESS && backPage.status == ProcessedDocument.Status.SUCCESS ->
                        ScanState.Success
                    else -> ScanState.Idle
                }
            }
            // Reached only when the two pages are not both Success, and any Fail gives IO.
            // Processing needs both pages to be Loading or Success with at least one Loading, so
            // Loading beside an unset page stays Idle.
            pages[DocumentPage.FRONT] is Fail || pages[DocumentPage.BACK] is Fail -> ScanState.Error(
                CaptureFailReason.IO
            )
            (pages[DocumentPage.FRONT] is Loading && pages[DocumentPage.BACK] is Loading) ||
                    (pages[DocumentPage.FRONT] is Loading && pages[DocumentPage.BACK] is Success<*>) ||
                    (pages[DocumentPage.FRONT] is Success<*> && pages[DocumentPage.BACK] is Loading) ->
                ScanState.Processing
            else -> ScanState.Idle
        }
    }
    /**
     * Open Dynatrace action for this screen. It is nulled once left, so the success path and
     * clear() never leave it twice.
     */
    private var userAction: DynatraceUserAction? = null
    private var recognizer: RecognizerImpl? = null

    override fun setup() {
        userAction = dynatrace.enterAction("Skenovanie občianskeho preukazu")

        // Shared so both collectors below use one upstream subscription. Non-Success signals map
        // to null, and repeats are dropped.
        val faceRecoConfigFlow = onboardingFlow.faceRecoConfigRepository.observeConfig()
            .map { (it as? Success<FaceRecoConfig>)?.value }
            .distinctUntilChanged()
            .shareInScope(scope)

        scope.launch {
            faceRecoConfigFlow.collect { faceRecoConfig ->
                setState { copy(faceRecoConfig = faceRecoConfig) }
            }
        }
        scope.launch {
            // collectLatest cancels the image collection whenever the config changes and restarts
            // it with the new config. While the config is null, no images are taken.
            faceRecoConfigFlow.collectLatest { faceRecoConfig ->
                if (faceRecoConfig == null) return@collectLatest
                ocrManager.capturedImages.collect { (page, image) ->
                    val transactionId = observe().first().transactionId ?: return@collect
                    // Marks the page Loading at once, so scanState can move to Processing before
                    // preprocessing starts.
                    setState { copy(pages = pages.toMutableMap().also { it[page] = Loading() }.toMap()) }

                    // Launches its own coroutine, so the next captured image is not held back by
                    // this upload.
                    processTakenPicture(faceRecoConfig, image, transactionId, page)
                }
            }
        }

        scope.launch {
            ocrManager.transactionId.collect {
                setState { copy(transactionId = it) }
            }
        }

        scope.launch {
            // distinctUntilChanged makes each branch run once per transition rather than on every
            // state update.
            observe().map { it.scanState }.distinctUntilChanged().collect { scanState ->
                when (scanState) {
                    is ScanState.Error -> ocrManager.clear()

                    ScanState.Success -> {
                        userAction?.leaveAction()
                        userAction = null
                    }

                    else -> Unit
                }
            }
        }

        scope.launch {
            // Advances the onboarding flow each time scanState turns into Success.
            observe().map { it.scanState }.distinctUntilChanged().filter { it == ScanState.Success }.collect {
                onboardingFlow.documentCaptureProceedClicked()
            }
        }
    }

    fun backClicked() {
        scope.launch {
            onboardingFlow.documentCaptureBackClicked()
        }
    }

    fun cameraInitError() {
        scope.launch {
            onboardingFlow.documentCaptureCameraError()
        }
    }

    fun errorRetryClick() {
        // ErrorRetryResultTracker adds result=retry to the event parameters.
        analytics.trackEvent("ocr_document_capture_error", ErrorRetryResultTracker)
        scope.launch {
            onboardingFlow.documentCaptureBothPagesMissingClick()
        }
    }

    override fun clear() {
        super.clear()

        // Leaves the action if the screen closes before a successful scan.
        userAction?.leaveAction()
        userAction = null
    }

    /**
     * Runs on the default dispatcher because decoding, scaling and compressing are CPU work. Both
     * branches cap the height at ocrPhotoMaxHeight and compress at ocrPhotoQuality.
     */
    private suspend fun preProcessData(faceRecoConfig: FaceRecoConfig, image: ByteArray): ByteArray =
        withContext(dispatcherProvider.default) {
            if (faceRecoConfig.ocrPhotoCrop) {
                val bitmap = image.decodeBitmap().scaleToHeight(faceRecoConfig.ocrPhotoMaxHeight)
                // widthRatio is capped at 1.0. For example, bitmap width 1000 with ocrPhotoMargin
                // 0.2 gives widthRatio 1.0, width 1000, left offset 0 and a crop height of 1000 /
                // 1.58577 = 630 pixels.
                val widthRatio = min(1.0, 0.8999999761581421 + faceRecoConfig.ocrPhotoMargin)
                val width = (bitmap.width * widthRatio).toInt()
                val cropWidth = width.toDouble()
                // Crop to the aspect ratio of an ID card
                val cropped = Bitmap.createBitmap(
                    bitmap,
                    ((1 - widthRatio) * cropWidth).toInt() / 2,
                    0,
                    width,
                    (cropWidth / 1.5857700109481812).toInt()
                )
                cropped.compressBitmap(faceRecoConfig.ocrPhotoQuality)
            } else {
                image.decodeBitmap().scaleToHeight(faceRecoConfig.ocrPhotoMaxHeight)
                    .compressBitmap(faceRecoConfig.ocrPhotoQuality)
            }
        }

    private fun processTakenPicture(
        faceRecoConfig: FaceRecoConfig,
        image: ByteArray,
        transactionId: String,
        page: DocumentPage
    ) {
        scope.launch {
            // Each Signal from the wrapped preprocessing and upload is written into pages[page] by
            // the collector, and that is what drives scanState.
            signalFlow {
                val processedImage = preProcessData(faceRecoConfig, image)
                ocrRepository.uploadDocumentImage(transactionId, page, processedImage)
            }.collect(ProcessTakenPictureCollector(this@DocumentCaptureViewModel, page))
        }
    }
}
