package sk.o2.radost.dot

import androidx.test.core.app.ApplicationProvider
import com.bribetra.android.dot.face.DotFace
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import sk.o2.radost.R

/**
 * Job 9.17: the face engine that the capture steps run on starts only with a valid licence, and
 * the app ships none that the engine takes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DotInitializerTest {

    @Test
    fun faceEngineRefusesToStartWithoutAValidLicence() {
        val initializer = DotInitializerImpl(ApplicationProvider.getApplicationContext()) { R.raw.iengine }

        val error = assertThrows(DotFace.InitializationException::class.java) { initializer.initialize() }

        assert(error.cause?.message.orEmpty().contains("icence")) { "$error" }
        assertFalse(DotFace.getInstance().isInitialized)
    }
}
