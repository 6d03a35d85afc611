/*
 * Runs a barcode scanning screen that feeds camera frames to a view model and opens a result
 * screen once a barcode is found. setupViewModel clears any earlier barcode, then starts the
 * camera just before the preview view draws. Frames travel through the binding listener's
 * processImage to the view model, whose processor wraps an ML Kit client limited to Code 128.
 * onViewAttached watches state changes; when a barcode appears it recolours the overlay outline
 * and fades the scan frame before pushing the result controller. The controller keeps its own
 * LifecycleRegistry in step with attach, detach and destroy, so it can act as a LifecycleOwner.
 */
package sk.o2.radost.order.barcodescanner

import android.animation.ObjectAnimator
import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.core.animation.doOnEnd
import androidx.core.view.doOnPreDraw
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import sk.o2.analytics.Analytics
import sk.o2.base.android.ReusableMainScope
import sk.o2.base.android.themeAttrValueInt
import sk.o2.base.view.ext.setTextRes
import sk.o2.conductor.BaseController
import sk.o2.conductor.util.getAnalytics
import sk.o2.radost.R
import sk.o2.radost.base.ui.fadeTransaction
import sk.o2.radost.order.barcodescanner.di.BarcodeScannerControllerGraph
import sk.o2.radost.order.barcodescanner.processing.BarcodeProcessorImpl
import androidx.camera.core.ImageProxy
import kotlinx.coroutines.launch
import sk.o2.radost.onboarding.view.CameraOverlayProperties

class BarcodeScannerController :
  BaseController<
    BarcodeScannerControllerGraph,
    BarcodeScannerViewModel,
    BarcodeScannerViewBinding,
  >(),
    LifecycleOwner,
    Analytics.TracksScreenView {

  /**
   * The callbacks below set this registry by hand. It is CREATED from construction and again after
   * each detach, RESUMED while attached, and DESTROYED once the controller is destroyed.
   */
  override val lifecycle = LifecycleRegistry(this)

  init {
    lifecycle.currentState = Lifecycle.State.CREATED
  }

  override fun onAttach(view: View) {
    super.onAttach(view)
    lifecycle.currentState = Lifecycle.State.RESUMED
  }

  override fun onDestroy() {
    super.onDestroy()
    lifecycle.currentState = Lifecycle.State.DESTROYED
  }

  override fun onDetach(view: View) {
    super.onDetach(view)
    lifecycle.currentState = Lifecycle.State.CREATED
  }

  override fun getScreenNameAndGroup(): Analytics.ScreenNameAndGroup {
    return Analytics.ScreenNameAndGroup(
      screen = "Nasnímaj čiarový kód",
      contentGroup = "order",
    )
  }

  override val layoutId: Int = R.layout.controller_barcode_scanner

  override val parentGraphClass = BarcodeScannerControllerGraph::class

  override fun createBinding(view: View) =
    BarcodeScannerViewBinding(
      view,
      controller = this,
      listener =
        object : BarcodeScannerViewBinding.Listener {
          override fun onNavigateBack() {
            // Pops only this controller, returning to the screen that pushed it.
            router.popController(this@BarcodeScannerController)
          }

          override fun processImage(image: ImageProxy, overlayProperties: CameraOverlayProperties) {
            viewModel.processImage(image, overlayProperties)
          }

          override fun onBarcodeScanned(barcode: String) {
            // An empty barcode is tracked as "manual" and any other value as "success".
            val action = if (barcode.isNullOrEmpty()) "manual" else "success"
            getAnalytics().trackEvent("barcode_scan") { put("action", action) }
            // Opens the result screen with a fade, passing the scanned string.
            router.pushController(
              fadeTransaction(BarcodeScannerResultController(barcode))
            )
          }
        },
    )

  override fun createViewModel(graph: BarcodeScannerControllerGraph): BarcodeScannerViewModel {
    val viewModelFactory = graph.barcodeScannerViewModelFactory
    // Only CODE_128 is enabled, so the client reports no other barcode formats.
    val options =
      BarcodeScannerOptions.Builder().setBarcodeFormats(Barcode.FORMAT_CODE_128).build()
    val scanner = BarcodeScanning.getClient(options)

    val barcodeProcessor = BarcodeProcessorImpl(this, scanner)

    // The view model starts with no barcode. A non-null barcode in its state is the only trigger
    // for the fade and navigation in onViewAttached.
    return BarcodeScannerViewModel(
      initialState = BarcodeScannerViewModel.State(barcode = null),
      dispatcherProvider = viewModelFactory.dispatcherProvider,
      barcodeProcessor = barcodeProcessor,
    )
  }

  override fun onViewAttached(
    activity: Activity,
    viewBinding: BarcodeScannerViewBinding,
    viewModel: BarcodeScannerViewModel,
    scope: ReusableMainScope
  ) {
    val binding = viewBinding
    val model = viewModel
    // previousState is reset on every attach, so the first emission after an attach always differs
    // from it.
    var previousState: BarcodeScannerViewModel.State? = null
    scope.launch {
      // The equality check skips repeated identical states, so one barcode starts the fade only
      // once per attach.
      model.state.collect { state ->
        if (state != previousState) {
          // Example: when state goes from barcode=null to barcode="123", the outline switches to
          // the selected tint and the scan frame fades from alpha 1 to 0. The result screen for
          // "123" is pushed only when that fade ends.
          if (state.barcode != null) {
            val cameraOverlay = binding.cameraOverlay
            cameraOverlay.strokePaint.color =
              cameraOverlay.context.themeAttrValueInt(R.attr.colorNavigationBarItemTintSelected)
            // Changing the paint colour does not redraw the view by itself, so invalidate forces
            // onDraw to use the new stroke colour.
            cameraOverlay.invalidate()

            ObjectAnimator.ofFloat(binding.scanFrame, View.ALPHA, 1f, 0f)
              .apply { doOnEnd { binding.listener.onBarcodeScanned(state.barcode) } }
              .start()
          }
        }
        previousState = state
      }
    }
  }

  @Suppress("LongMethod")
  override fun setupViewModel(
    activity: Activity,
    viewBinding: BarcodeScannerViewBinding,
    viewModel: BarcodeScannerViewModel,
    savedViewState: Bundle?
  ) {
    val binding = viewBinding
    val model = viewModel
    // Clears the barcode on every setup, so a value left from an earlier scan is not acted on
    // again by the collector in onViewAttached.
    model.updateState { it.copy(barcode = null) }

    binding.toolbar.localizedTitle = R.string.barcode_scanner_title
    binding.statusText.setTextRes(R.string.barcode_scanner_finding_code)
    binding.actionButton.setTextRes(R.string.barcode_scanner_manual_entry)

    // doOnPreDraw fires once, after layout, so the preview already has its size when
    // CameraStartRunnable runs. run() is called directly on the main thread rather than posted,
    // and the view model's analyzer dispatcher is passed along.
    binding.previewView.doOnPreDraw {
      // The camera is set up once the preview view is about to be drawn
      CameraStartRunnable(binding.previewView, binding, activity, model.analyzerDispatcher).run()
    }
  }
}
