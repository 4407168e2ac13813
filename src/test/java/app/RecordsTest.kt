/*
 * Covers the record list tab on the home screen. Records are inserted straight into the DAO, the
 * home activity is started and the record tab tapped, and rows are read after forcing a
 * RecyclerView layout. The tests check the row actions for each status, filtering to the current
 * user, retry refilling the image form, delete and download through their confirm dialogs, and the
 * tab scrolling the list back to the top. The activity field is set by recordsPage, so confirm and
 * the later tab taps only work after it has run.
 */
package app

import app.TestServer.page
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dramelio.wklkd.activity.MainActivity
import com.dramelio.wklkd.database.DatabaseSingle
import com.dramelio.wklkd.database.entity.VideoRecordInfo
import com.dramelio.wklkd.fragment.ImageToVideoFragment
import com.dramelio.wklkd.fragment.RecordFragment
import com.ly.tool.constants.SysConfigEnum
import com.xinguasp.shipingzhizu.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class RecordsTest {
    @After
    fun close() = TestServer.closeAll()

    /**
     * A getter, so each use goes through the current DatabaseSingle instance instead of a DAO
     * cached before the test starts.
     */
    private val dao get() = DatabaseSingle.getInstance().db.videoRecordInfoDao()
    private lateinit var activity: MainActivity

    /**
     * Builds a record whose content is the prefix followed by its status, with empty image, url
     * and video paths. time is the value the list's order is checked against.
     */
    private fun record(status: Int, userId: String, type: SysConfigEnum = SysConfigEnum.AMOUNT_PER_USE_TEXT2VIDEO, time: Long = 1) =
        VideoRecordInfo(type.keyName, "内容$status", "", "", "", "16:9", 1, time, status, userId)

    private fun recordsPage(vararg records: VideoRecordInfo): RecordFragment {
        // Records are inserted before the home screen starts, so the page's first load already
        // includes them.
        TestServer.io { records.forEach { dao.insert(it) } }
        activity = TestServer.startHome().first
        activity.findViewById<View>(R.id.tabRecord)!!.performClick()
        val page = activity.supportFragmentManager.fragments.first { it is RecordFragment } as RecordFragment
        // The page may show before its data arrives, so the wait requires both visibility and at
        // least one row.
        TestServer.waitFor { page.isVisible && (page.binding.recyclerView.adapter?.itemCount ?: 0) > 0 }
        return page
    }

    private fun RecordFragment.row(position: Int): View {
        val list: RecyclerView = binding.recyclerView
        // Exactly 1080 wide and at most 4000 high leaves room for several rows, so positions past
        // 0 also get view holders.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 4000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * The dialogs sit in the record page's child fragment manager, and their views appear later,
     * so the test waits for the view before tapping yes.
     */
    private fun confirm(tag: String) {
        val page = activity.supportFragmentManager.fragments.first { it is RecordFragment } as RecordFragment
        TestServer.waitFor { page.childFragmentManager.findFragmentByTag(tag)?.view != null }
        page.childFragmentManager.findFragmentByTag(tag)!!.requireView().findViewById<View>(R.id.tvClickYes)!!.performClick()
    }

    @Test
    fun pageListsOnlyTheUsersRecordsWithTheirActions() {
        val me = TestServer.login("lister").userId
        // The other user's record must be left out, giving 3 rows. The expected row order is by
        // descending time: times 3, 2 and 1 give rows of status 0, 1 and 2.
        val page = recordsPage(record(0, me, time = 3), record(1, me, time = 2), record(2, me, time = 1), record(1, "someone-else"))
        assertEquals(3, page.binding.recyclerView.adapter!!.itemCount)
        val visible = { row: View, id: Int -> row.findViewById<View>(id)!!.visibility == View.VISIBLE }
        val failed = page.row(0)
        // A failed row offers retry and delete, a done row offers view and download, and a running
        // row shows only loading, with no delete or retry.
        assertTrue(visible(failed, R.id.llRetry) && !visible(failed, R.id.llLook) && !visible(failed, R.id.llDownload) && visible(failed, R.id.imgClickDelete))
        val done = page.row(1)
        assertTrue(visible(done, R.id.llLook) && visible(done, R.id.llDownload) && !visible(done, R.id.llRetry) && !visible(done, R.id.llLoading))
        val running = page.row(2)
        assertTrue(visible(running, R.id.llLoading) && !visible(running, R.id.imgClickDelete) && !visible(running, R.id.llRetry))
    }

    @Test
    fun retryOfAnImageRecordRefillsTheImageForm() {
        val me = TestServer.login("retrier").userId
        val picture = File.createTempFile("pic", ".png").apply { writeBytes(byteArrayOf(1)) }
        // An image-type failed record with its own picture and a 9:16 size, so retry has something
        // to refill.
        val failed = record(0, me, SysConfigEnum.AMOUNT_PER_USE_IMAGE2VIDEO).apply { imagePath = picture.absolutePath; size = "9:16" }
        val page = recordsPage(failed)
        page.row(0).findViewById<View>(R.id.llRetry)!!.performClick()
        // Retry switches to the home tab, whose image page must now show the record's content,
        // size and picture.
        val home = activity.supportFragmentManager.fragments.first { it is com.dramelio.wklkd.fragment.HomeFragment } as com.dramelio.wklkd.fragment.HomeFragment
        val form = home.page<ImageToVideoFragment>()
        assertEquals("内容0", form.binding.etContent.text.toString())
        assertEquals("9:16", form.binding.tvSize.text.toString())
        assertEquals(View.VISIBLE, form.binding.llImage.visibility)
        assertTrue(home.isVisible)
    }

    @Test
    fun deleteRemovesTheRecordFromDatabaseAndList() {
        val me = TestServer.login("deleter").userId
        // Two failed records; deleting row 0 removes the one with time 2 and leaves one in both
        // places.
        val page = recordsPage(record(0, me, time = 2), record(0, me, time = 1))
        page.row(0).findViewById<View>(R.id.imgClickDelete)!!.performClick()
        confirm("publicDialog9")
        // Deletion is asynchronous, so both the database and the adapter are polled until each
        // holds one record.
        TestServer.waitFor { TestServer.io { dao.getInfoInTypeAll2(me) }.size == 1 }
        TestServer.waitFor { page.binding.recyclerView.adapter!!.itemCount == 1 }
    }

    @Test
    fun downloadWritesTheVideoAndKeepsItsPath() {
        val me = TestServer.login("downloader").userId
        // The url points at a video the server serves, so the download can succeed.
        val done = record(1, me).apply { url = TestServer.videoUrl() }
        val page = recordsPage(done)
        page.row(0).findViewById<View>(R.id.llDownload)!!.performClick()
        confirm("dialog17")
        // The save can take a while, so up to 60 seconds are allowed for the success toast.
        TestServer.waitFor(60000) { ShadowToast.getTextOfLatestToast() == "保存视频成功" }
        val saved = TestServer.io { dao.getInfoInTypeAll2(me) }.single()
        assertTrue(File(saved.videoPath).length() > 0)
    }

    @Test
    fun downloadOfAVideoThatIsGoneSaysSoAndKeepsTheRecord() {
        val me = TestServer.login("misser").userId
        // The url names a video that is not there, so the download is expected to fail.
        val page = recordsPage(record(1, me).apply { url = "http://localhost:18080/videos/gone.mp4" })
        page.row(0).findViewById<View>(R.id.llDownload)!!.performClick()
        confirm("dialog17")
        TestServer.waitFor(30000) { ShadowToast.getTextOfLatestToast() == "下载视频失败，请稍后重试" }
        // The failed download must leave the record in place with an empty videoPath.
        assertEquals("", TestServer.io { dao.getInfoInTypeAll2(me) }.single().videoPath)
    }

    @Test
    fun recordsTabScrollsTheListBackToTheTop() {
        val me = TestServer.login("scroller").userId
        // Thirty failed records with times 0 to 29, more than one screen of rows.
        val page = recordsPage(*Array(30) { record(0, me, time = it.toLong()) })
        val list: RecyclerView = page.binding.recyclerView
        // An exact 1080x1920 size makes only one screenful of rows get laid out, so scrolling
        // moves the first visible child.
        val lay = {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
        }
        lay()
        list.scrollToPosition(29)
        lay()
        // After scrolling, the first laid-out child is past position 0.
        assertTrue(list.getChildAdapterPosition(list.getChildAt(0)) > 0)
        // Tapping the tab that is already shown must bring the list back so position 0 is the
        // first child.
        activity.findViewById<View>(R.id.tabRecord)!!.performClick()
        lay()
        assertEquals(0, list.getChildAdapterPosition(list.getChildAt(0)))
    }
}
