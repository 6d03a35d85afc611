package sk.o2.radost

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import sk.o2.stubserver.WithStubServer

/**
 * The start command (README, "Start"): runs the app the way a phone does. The stand-in server
 * starts first; Robolectric creates App from the manifest; the launcher intent that the package
 * manager resolves starts the launcher activity. It prints the texts of the first screen and
 * writes a PNG of it to target/first-screen.png. The screen is a phone's (411 × 891 dp).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class Start : WithStubServer() {

    @Test
    fun start() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val intent = checkNotNull(context.packageManager.getLaunchIntentForPackage(context.packageName)) {
            "No launcher activity in the manifest"
        }
        val activityClass = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        val activity = Robolectric.buildActivity(activityClass, intent).setup().get()
        ShadowLooper.idleMainLooper()

        val root = activity.window.decorView
        println("First screen: ${activity.javaClass.simpleName}")
        screenTexts(root).forEach { println("  $it") }

        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File("target/first-screen.png").absoluteFile
        png.parentFile.mkdirs()
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: $png")
    }

    /**
     * The texts on screen in drawing order: those of text views and of Compose nodes.
     */
    private fun screenTexts(view: View): List<String> = buildList {
        if (view.visibility != View.VISIBLE) return@buildList
        if (view is TextView && view.text.isNotBlank()) add(view.text.toString())
        if (view is ViewRootForTest) addAll(semanticsTexts(view.semanticsOwner.unmergedRootSemanticsNode))
        if (view is ViewGroup) for (i in 0 until view.childCount) addAll(screenTexts(view.getChildAt(i)))
    }

    private fun semanticsTexts(node: SemanticsNode): List<String> = buildList {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { add(it.text) }
        node.config.getOrNull(SemanticsProperties.EditableText)?.let { add(it.text) }
        node.children.forEach { addAll(semanticsTexts(it)) }
    }
}
