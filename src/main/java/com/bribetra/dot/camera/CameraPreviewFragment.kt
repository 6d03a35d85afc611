/*
 * Shows a CameraX preview and feeds camera frames, per-capture results and tilt readings to an
 * analyzer that a subclass supplies. Once the view is laid out, setupPreviewView registers the
 * tilt sensor observer. It then either requests the camera permission, running itself again on
 * grant, or obtains the camera provider and calls startCamera. startCamera binds once to read the
 * sensor's sizes and rotation, picks an analysis size by scale type, library and lens facing, then
 * picks a preview size by the same aspect ratio and binds both use cases. The torch is switched on
 * while the fragment is started, and any configuration change recreates the activity.
 */
package com.bribetra.dot.camera

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.ImageFormat
import android.hardware.Sensor
import android.hardware.SensorManager
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.TotalCaptureResult
import android.os.Build
import android.os.Bundle
import android.util.Size
import android.view.Surface
import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.camera2.interop.Camera2CameraInfo
import androidx.camera.camera2.interop.Camera2Interop
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.core.impl.ImageOutputConfig
import androidx.camera.lifecycle.LifecycleCamera
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bribetra.dot.ca.AspectRatioSelector
import com.bribetra.dot.ca.CameraSettings
import com.bribetra.dot.ca.DefaultResolutions
import com.bribetra.dot.ca.ImageAnalysisResolutions
import com.bribetra.dot.ca.ResolutionPolicy
import com.bribetra.dot.ca.ResolutionSize
import com.bribetra.dot.ca.WidestResolutionSelector
import com.bribetra.dot.core.DotLibraryId
import com.bribetra.dot.core.android.content.displayCompat
import com.bribetra.dot.core.sensor.SensorCallbackWrapper
import com.bribetra.dot.core.sensor.TiltSensorController
import kotlinx.coroutines.launch
import java.util.Locale
import java.util.concurrent.Executor

@Suppress("INACCESSIBLE_TYPE")
abstract class CameraPreviewFragment : Fragment() {

    /**
     * Set in onViewCreated. processCameraProvider is first assigned in setupPreviewView's provider
     * callback, and the other lateinit fields in startCamera, so reading any of them earlier
     * throws.
     */
    lateinit var previewView: PreviewView
    lateinit var camera: LifecycleCamera
    lateinit var processCameraProvider: ProcessCameraProvider
    lateinit var cameraSelector: CameraSelector
    lateinit var preview: Preview
    lateinit var imageAnalysis: ImageAnalysis
    lateinit var resolutions: ArrayList<ResolutionSize>
    lateinit var imageAnalysisResolution: ResolutionSize
    /**
     * Stops a second sensor observer from being added when setupPreviewView runs again after the
     * permission is granted.
     */
    private var tiltObserverAdded = false

    abstract val configuration: CameraConfiguration

    abstract val imageAnalyzer: ImageAnalyzer

    abstract val analysisExecutor: Executor

    /**
     * Registered in a field initializer so that it exists before the fragment is created. A grant
     * runs setupPreviewView again, and a denial does nothing.
     */
    val permissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        object : ActivityResultCallback<Boolean> {
            override fun onActivityResult(result: Boolean) {
                if (result) {
                    setupPreviewView()
                }
            }
        })

    @SuppressLint("VisibleForTests")
    fun startCamera() {
        val cameraFacing = configuration.cameraFacing
        val lensFacing = when (cameraFacing) {
            CameraFacing.FRONT -> CameraSelector.LENS_FACING_FRONT
            else -> CameraSelector.LENS_FACING_BACK
        }
        cameraSelector = CameraSelector.Builder()
            .requireLensFacing(lensFacing)
            .build()
        // Clears any earlier binding, then binds with no use cases only to get camera info: the
        // stream sizes below and the sensor rotation that rotateToDisplay uses.
        processCameraProvider.unbindAll()

        camera = processCameraProvider.bindToLifecycle(this, cameraSelector) as LifecycleCamera

        val characteristics = Camera2CameraInfo.from(camera.cameraInfo)
        val sizes: Array<Size> = characteristics.getCameraCharacteristic(
            CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP
        )!!.getOutputSizes(ImageFormat.YUV_420_888)
        this.resolutions = sizes.map { ResolutionSize(it) } as ArrayList<ResolutionSize>

        val scaleType = configuration.scaleType
        val dotLibraryId = configuration.dotLibraryId
        val settingsCameraFacing = configuration.cameraFacing
        CameraSettings(scaleType, dotLibraryId, settingsCameraFacing)
        // For example, FILL with FACE on the BACK lens gives WIDEST_SUPPORTED, while FIT always
        // gives RATIO_4_3. FILL with any library other than DOCUMENT, FACE or PALM throws.
        val resolutionPolicy = when (scaleType) {
            CameraPreviewScaleType.FIT -> ResolutionPolicy.RATIO_4_3
            CameraPreviewScaleType.FILL -> when (dotLibraryId) {
                DotLibraryId.DOCUMENT -> ResolutionPolicy.WIDEST_SUPPORTED
                DotLibraryId.FACE, DotLibraryId.PALM -> when (settingsCameraFacing) {
                    CameraFacing.FRONT -> ResolutionPolicy.RATIO_4_3
                    CameraFacing.BACK -> ResolutionPolicy.WIDEST_SUPPORTED
                }
                else -> throw IllegalArgumentException("Unsupported value: $dotLibraryId")
            }
        }
        val requestedResolution = configuration.resolution?.let { ResolutionSize(it) }
            ?: DefaultResolutions.DEFAULT_RESOLUTION

        val resolutionSelector = when (resolutionPolicy) {
            ResolutionPolicy.WIDEST_SUPPORTED -> WidestResolutionSelector()
            ResolutionPolicy.RATIO_4_3 -> AspectRatioSelector(resolutionPolicy.aspectRatio)
        }

        // Only sizes that pass isWithin against the requested resolution are candidates, so the
        // analysis size is bounded by configuration.resolution or by the default.
        val availableImageAnalysisResolutions = resolutions
            .filter { it.isWithin(requestedResolution) }
            .toCollection(ArrayList<ResolutionSize>())

        val sensorImageAnalysisResolution = resolutionSelector.select(availableImageAnalysisResolutions)
        // rotateToDisplay swaps width and height when the sensor is turned 90 or 270 degrees from
        // the display, so the target resolution follows display orientation.
        imageAnalysisResolution = sensorImageAnalysisResolution.rotateToDisplay()

        val imageAnalysisBuilder = ImageAnalysis.Builder()
            .setTargetResolution(imageAnalysisResolution.size)
        // Each completed capture result is passed to the analyzer, alongside the frames it
        // receives through setAnalyzer.
        Camera2Interop.Extender(imageAnalysisBuilder)
            .setSessionCaptureCallback(object : CameraCaptureSession.CaptureCallback() {
                override fun onCaptureCompleted(
                    session: CameraCaptureSession, request: CaptureRequest, result: TotalCaptureResult
                ) {
                    imageAnalyzer.onCaptureResult(result)
                }
            })
        val imageAnalysisConfig = imageAnalysisBuilder.build()

        imageAnalysis = imageAnalysisConfig
            .apply { setAnalyzer(analysisExecutor, imageAnalyzer) }

        val previewMaxResolution = ImageAnalysisResolutions.PREVIEW_MAX_RESOLUTION
        // Uses the unrotated analysis size, so 1280x960 gives a ratio of 1.333. The preview is
        // then picked with the analysis stream's ratio from the sizes under
        // PREVIEW_MAX_RESOLUTION.
        val imageAnalysisAspectRatioResolutionSelector = AspectRatioSelector(
            sensorImageAnalysisResolution.width().toFloat() / sensorImageAnalysisResolution.height()
        )

        val availableResolutions = resolutions.filter {
            it.isWithin(previewMaxResolution)
        }.toCollection(ArrayList<ResolutionSize>())

        val previewResolution = imageAnalysisAspectRatioResolutionSelector
            .select(availableResolutions)
            .rotateToDisplay()

        preview = Preview.Builder()
            .setTargetResolution(previewResolution.size)
            .build()

        preview.setSurfaceProvider(previewView.surfaceProvider)
        // This second binding replaces the earlier camera reference with one that runs both use
        // cases, tied to this fragment's lifecycle.
        camera = processCameraProvider.bindToLifecycle(this, cameraSelector, imageAnalysis, preview) as LifecycleCamera

        val view = previewView
        val rot = (preview.currentConfig as ImageOutputConfig).targetRotation

        // Device-specific preview scaling
        val deviceName = Build.DEVICE.uppercase(Locale.ENGLISH)
        // On the two device models matched by Build.DEVICE (the first only from API 26), the
        // preview view is shrunk to 75%. scaleY is used when the target rotation is 0 or 180
        // degrees, and scaleX when it is 90 or 270.
        val isSamsungOn5 = "ON5XELTE" == deviceName && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
        val isSamsungA3 = "A3Y17LTE" == deviceName
        if (isSamsungOn5 || isSamsungA3) {
            if (rot != Surface.ROTATION_90 && rot != Surface.ROTATION_270) {
                view.scaleY = 0.75f
            } else {
                view.scaleX = 0.75f
            }
        }

        configuration.let { onCameraBound() }
    }

    /**
     * Called at the end of startCamera, after both use cases are bound.
     */
    open fun onCameraBound() {
        // For subclasses to override if needed
    }

    /**
     * For example, with the sensor turned 90 degrees from the current display rotation, 1920x1080
     * becomes 1080x1920. At 0 or 180 degrees the same instance is returned. Requires camera to be
     * bound already.
     */
    fun ResolutionSize.rotateToDisplay(): ResolutionSize {
        val rotation = requireContext().displayCompat().rotation
        val isReverse = camera.cameraInfo.getSensorRotationDegrees(rotation)
        return if (isReverse == 90 || isReverse == 270) {
            ResolutionSize(Size(size.height, size.width))
        } else {
            this
        }
    }

    /**
     * Throws IllegalArgumentException unless the preview view has been laid out with a non-zero
     * width and height.
     */
    fun checkPreviewViewSize() {
        require(previewView.width != 0) { "'previewView.width' must be > 0." }
        require(previewView.height != 0) { "'previewView.height' must be > 0." }
    }

    abstract fun onCameraStopped()

    /**
     * Final so that subclasses cannot intercept it. Any configuration change rebuilds the whole
     * activity, so camera setup runs again from onViewCreated instead of adapting in place.
     */
    final override fun onConfigurationChanged(
        newConfig: Configuration
    ) {
        super.onConfigurationChanged(newConfig)
        requireActivity().recreate()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        previewView = view.findViewById(R.id.preview)
        previewView.scaleType = configuration.scaleType.previewViewScaleType

        previewView.post(
            Runnable {
                // setup previewView after the inflation of the fragment
                this@CameraPreviewFragment.setupPreviewView()
            }
        )
    }

    /**
     * Runs in lifecycleScope and returns at once if the fragment has no context. A new
     * TiltSensorController is built on every call, but only the first one is passed to a lifecycle
     * observer.
     */
    private fun setupPreviewView() {
        lifecycleScope.launch {
            context ?: return@launch

            val sensorManager = requireContext().getSystemService(Context.SENSOR_SERVICE) as SensorManager
            val sensorController = TiltSensorController(
                sensorManager,
                sensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY),
                SensorCallbackWrapper(imageAnalyzer::onTiltSensorChanged)
            )

            if (!tiltObserverAdded) {
                tiltObserverAdded = true
                lifecycle.addObserver(
                    CameraPreviewFragmentObserver(sensorController)
                )
            }

            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())
                // The listener runs on the main executor, so processCameraProvider is assigned
                // before startCamera reads it, and binding happens on the main thread.
                cameraProviderFuture.addListener({
                    processCameraProvider = cameraProviderFuture.get()
                    startCamera()
                    lifecycleScope.launch {
                        @Suppress("EXPERIMENTAL_API_USAGE")
                        bindTorchWithLifecycle()
                    }
                }, ContextCompat.getMainExecutor(requireContext()))
            } else {
                permissionLauncher.launch(Manifest.permission.CAMERA)
            }
        }
    }

    /**
     * Each time the lifecycle reaches STARTED, the torch is switched on. The block is cancelled
     * when the lifecycle drops below STARTED, and nothing here switches the torch off.
     */
    private suspend fun bindTorchWithLifecycle() {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            camera.cameraControl.enableTorch(true)
        }
    }

}
