package app

import android.Manifest
import com.dramelio.wklkd.activity.MainActivity
import com.dramelio.wklkd.database.DatabaseSingle
import com.dramelio.wklkd.fragment.HomeFragment
import com.dramelio.wklkd.fragment.TextToVideoFragment
import com.ly.tool.net.HttpUtils
import com.ly.tool.net.common.CommonApiService
import com.ly.tool.net.common.dto.LoginDto
import com.ly.tool.constants.SysConfigEnum
import com.ly.tool.util.ConfigUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class TextToVideoTest {
    @Test
    fun trialUserGeneratesAVideoRecord() {
        val server = TestServer.server
        TestServer.waitFor { ConfigUtil.getInt(SysConfigEnum.FREE_TRIALS) > 0 }
        ShadowEnvironment.addExternalDir("storage")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        server.addUser("maker", "secret1", 0)
        ConfigUtil.saveLoginData(HttpUtils.getService(CommonApiService::class.java).login(LoginDto("maker", "secret1")).data)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = activity.supportFragmentManager.fragments.first { it is HomeFragment } as HomeFragment
        TestServer.waitFor { home.childFragmentManager.fragments.any { it is TextToVideoFragment && it.isResumed } }
        val form = home.childFragmentManager.fragments.first { it is TextToVideoFragment } as TextToVideoFragment
        form.binding.etContent.setText("海边的日落")
        form.binding.btnGenerate.performClick()
        val dao = DatabaseSingle.getInstance().db.videoRecordInfoDao()
        TestServer.waitFor(60000) { TestServer.io { dao.getInfoInTypeAll2(ConfigUtil.getUserId()) }.any { it.status == 1 } }
        val record = TestServer.io { dao.getInfoInTypeAll2(ConfigUtil.getUserId()) }.first { it.status == 1 }
        assertTrue(File(record.videoPath).length() > 0)
        assertEquals("16:9", record.size)
        assertEquals(1, server.users["maker"]!!.useCount)
    }
}
