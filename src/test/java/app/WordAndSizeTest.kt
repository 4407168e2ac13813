/*
 * Tests the prompt helper screen and the size dialog as the home page's forms reach them.
 * openWords clicks a form button, checks that the popped intent targets WordActivity, launches it
 * and waits until its WrodFragment is resumed. Choices confirmed there come back to the form and
 * change the content field, which the asserts compare in full. RecyclerView.tap lays a list out
 * first so that its rows have view holders to click.
 */
package app

import app.TestServer.page
import android.app.Dialog
import androidx.recyclerview.widget.RecyclerView
import com.dramelio.wklkd.activity.WordActivity
import com.dramelio.wklkd.eventbus.StrEventbus
import com.dramelio.wklkd.fragment.ImageToVideoFragment
import com.dramelio.wklkd.fragment.TextToVideoFragment
import com.dramelio.wklkd.fragment.WrodFragment
import com.xinguasp.shipingzhizu.R
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class WordAndSizeTest {
    /**
     * Ends the activities after each test and resets the EventBus, so forms from one test no
     * longer receive event posts in the next.
     */
    @After
    fun close() = TestServer.closeAll()


    /** Opens the prompt helper as the form's button starts it, and returns its options page. */
    private fun openWords(start: () -> Unit): WrodFragment {
        // The click only records the intent, so the helper activity is launched here from that
        // intent.
        start()
        val intent = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(WordActivity::class.java.name, intent.component!!.className)
        val words = TestServer.launch(WordActivity::class.java, intent)
        TestServer.waitFor { words.supportFragmentManager.fragments.any { it is WrodFragment && it.isResumed } }
        return words.supportFragmentManager.fragments.first { it is WrodFragment } as WrodFragment
    }

    /**
     * measure(0, 0) uses unspecified specs and the layout gives a 1080×1920 area, so rows get view
     * holders; a position that is not laid out returns null and the !! fails.
     */
    private fun RecyclerView.tap(position: Int) {
        measure(0, 0)
        layout(0, 0, 1080, 1920)
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun textFormTakesTheChosenShotsAndASecondPickReplacesThem() {
        val form = TestServer.startHome().second.page<TextToVideoFragment>()
        form.binding.etContent.setText("海边")
        // Confirming the defaults appends every option's phrase after the typed prompt.
        openWords { form.binding.tvWord.performClick() }.binding.btnConfirm.performClick()
        assertEquals("海边镜头为围绕主体运镜,景别为近景,光影为阳光,画面为丰富细节,氛围为神秘", form.binding.etContent.text.toString())
        // A second pick replaces the appended phrases rather than adding to them; here camera
        // option 1 is chosen, and after tapping lighting position 0 no lighting phrase is left.
        val words = openWords { form.binding.tvWord.performClick() }
        words.binding.rvCameraMove.tap(1)
        words.binding.rvLighting.tap(0)
        words.binding.btnConfirm.performClick()
        assertEquals("海边镜头为固定镜头,景别为近景,画面为丰富细节,氛围为神秘", form.binding.etContent.text.toString())
    }

    @Test
    fun imageFormTakesTheCameraChoiceAlone() {
        val home = TestServer.startHome().second
        // The second tab shows the image form, where the helper fills in only the camera phrase.
        home.binding.ivTab2.performClick()
        val form = home.page<ImageToVideoFragment>()
        openWords { form.binding.llLexicon.performClick() }.binding.btnConfirm.performClick()
        assertEquals("镜头为围绕主体运镜", form.binding.etContent.text.toString())
    }

    @Test
    fun sizeDialogOpensOnTheCurrentSizeAndConfirmSetsIt() {
        val form = TestServer.startHome().second.page<TextToVideoFragment>()
        form.binding.llSize.performClick()
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        val grid = dialog.findViewById<RecyclerView>(R.id.recyclerView)!!
        // The dialog's grid has not been laid out yet, so it is measured and placed in a 900×900
        // area before its rows are read.
        grid.measure(0, 0)
        grid.layout(0, 0, 900, 900)
        val first = grid.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.widget.TextView>(R.id.tvName)!!
        // The first size is drawn in 0xFF333333, the colour the test takes to mark the current
        // size.
        assertEquals(0xFF333333.toInt(), first.currentTextColor)
        // Picking position 2 and confirming sets 1:1 on the form and closes the dialog.
        grid.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        dialog.findViewById<android.view.View>(R.id.btnConfirm)!!.performClick()
        assertEquals("1:1", form.binding.tvSize.text.toString())
        assertTrue(!dialog.isShowing)
    }

    @Test
    fun sizeDialogOnARefilledSizeNotListedConfirmsTheFirst() {
        val form = TestServer.startHome().second.page<TextToVideoFragment>()
        // Refills the form through a StrEventbus whose size is not among the dialog's options;
        // confirming without a pick then sets the first option, 16:9.
        EventBus.getDefault().post(StrEventbus("海边", 0, "", ""))
        form.binding.llSize.performClick()
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.btnConfirm)!!.performClick()
        assertEquals("16:9", form.binding.tvSize.text.toString())
    }
}
