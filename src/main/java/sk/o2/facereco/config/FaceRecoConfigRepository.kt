package sk.o2.facereco.config

import dev.zacsweers.metro.Inject
import kotlinx.coroutines.withContext
import sk.o2.dispatcherprovider.DispatcherProvider
import sk.o2.facereco.FaceRecoState
import sk.o2.facereco.FaceRecoStateDao

/**
 * The thresholds and timings that the backend set for the stored face recognition transaction.
 */
@Inject
class FaceRecoConfigRepository(
    private val dispatcherProvider: DispatcherProvider,
    private val stateDao: FaceRecoStateDao,
) {
    suspend fun config(): FaceRecoState.Config = withContext(dispatcherProvider.io) {
        (stateDao.currentState() ?: error("No face reco state")).config
    }
}
