/*
 * Provides FaceRecoConfigRepository: each get call creates a FaceRecoConfigRepositoryImpl over the
 * DAO from ConfigDaoImpl_Factory and a FaceRecoConfigKey built from the injected Json.
 */
package sk.o2.ocr.data.di

import dagger.internal.Factory
import javax.inject.Provider
import kotlinx.serialization.json.Json
import sk.o2.config.ConfigDaoImpl_Factory
import sk.o2.ocr.data.FaceRecoConfigKey
import sk.o2.ocr.data.FaceRecoConfigRepository
import sk.o2.ocr.data.FaceRecoConfigRepositoryImpl

public class OcrModule_FaceRecoConfigRepositoryFactory(
  public val configDao: ConfigDaoImpl_Factory,
  public val json: Provider<Json>,
) : Factory<FaceRecoConfigRepository> {
  public override fun `get`(): FaceRecoConfigRepository =
      FaceRecoConfigRepositoryImpl(configDao.get(), FaceRecoConfigKey(json.get()))

  public companion object
}
