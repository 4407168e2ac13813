/*
 * Launches the main activity against the test server, prints the texts of its visible views and
 * draws the window into a 1080×1920 PNG at target/screen.png. NATIVE graphics mode lets the canvas
 * draw real pixels. The relative path depends on the working directory, and outputStream throws if
 * the target folder does not exist.
 */
package app

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.dramelio.wklkd.activity.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command: the stand-in server and the launcher activity under Robolectric.
 * Prints the texts on the screen and saves a picture of it to target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        TestServer.configsLoaded()
        val activity = TestServer.launch(MainActivity::class.java)
        TestServer.waitFor { true }
        val root = activity.window.decorView
        println("== screen of " + activity.javaClass.simpleName)
        printTexts(root)
        // The window is measured and laid out at exactly 1080×1920 before drawing, because the
        // decor view has not been sized for that bitmap.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== picture: target/screen.png")
    }

    /**
     * Walks the tree depth first and stops at any view that is not shown, which also skips its
     * children; inputs print their hint, and other text views print their text only when it is
     * non-empty.
     */
    private fun printTexts(view: View) {
        if (!view.isShown) return
        if (view is EditText) println("[input] " + view.hint)
        else if (view is TextView && view.text.isNotEmpty()) println(view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
