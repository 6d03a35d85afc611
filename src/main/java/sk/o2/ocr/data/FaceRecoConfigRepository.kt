package sk.o2.ocr.data

import kotlinx.coroutines.flow.Flow

/**
 * Exposes the current face recognition config as a stream of updates.
 */
interface FaceRecoConfigRepository {

    fun observeConfig(): Flow<FaceRecoConfig>

}
