/*
 * Streams the face_reco config from ConfigDao and drops consecutive equal values. It then passes
 * the stream through shareInScope with GlobalScope.
 */
package sk.o2.ocr.data

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import sk.o2.base.ext.shareInScope
import sk.o2.config.ConfigDao

internal class FaceRecoConfigRepositoryImpl(
    private val configDao: ConfigDao,
    private val key: FaceRecoConfigKey
) : FaceRecoConfigRepository {

    /**
     * Lazy, so the flow is built on the first observeConfig call, and every later caller receives
     * that same instance.
     */
    private val faceRecoConfigFlow by lazy {
        configDao.observe(key)
            .distinctUntilChanged()
            .shareInScope(GlobalScope)
    }

    override fun observeConfig(): Flow<FaceRecoConfig> = faceRecoConfigFlow

}
