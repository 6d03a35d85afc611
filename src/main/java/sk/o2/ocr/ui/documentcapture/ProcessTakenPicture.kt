/*
 * Wraps the picture-processing worker in a flow through suspendFlow and applies withOnStart(true).
 * It then passes every emission to a result collector tied to the same page.
 */
package sk.o2.ocr.ui.documentcapture

import sk.o2.base.ext.suspendFlow
import sk.o2.base.ext.withOnStart
import sk.o2.ocr.data.FaceRecoConfig
import sk.o2.ocr.data.model.processdocument.DocumentPage

internal suspend fun processTakenPicture(viewModel: DocumentCaptureViewModel, config: FaceRecoConfig, imageData: ByteArray, pictureId: String, page: DocumentPage) {
  // collect suspends until the wrapped flow completes, so callers resume only after processing is
  // done.
  suspendFlow { ProcessTakenPictureWorker(viewModel, config, imageData, pictureId, page) }.withOnStart(true).collect(ProcessTakenPictureResultCollector(viewModel, page))
}
