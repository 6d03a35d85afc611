/*
 * Mirrors every config emitted by the repository's flow into the view model's faceRecoConfig
 * state.
 */
package sk.o2.ocr.ui.documentcapture

private suspend fun collectFaceRecoConfig(viewModel: DocumentCaptureViewModel) {
  viewModel.faceRecoConfigRepository.configFlow().collect { config ->
    viewModel.setState { copy(faceRecoConfig = config) }
  }
}
