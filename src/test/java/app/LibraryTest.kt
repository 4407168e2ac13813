/*
 * Checks two library-level pieces outside the app's screens. The media loaders run against an
 * in-memory ContentProvider registered under the media authority. A security session registry is
 * called in a fixed order and must pass one token to an observer. The provider answers every query
 * straight from one SQLite table, so each loader's own projection, selection and sort order decide
 * which rows come back and in what order.
 */
package app

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import com.dramelio.wklkd.utils.loader.AudioLoader
import com.dramelio.wklkd.utils.loader.VideoLoader
import com.volcengine.mobsecBiz.metasec.listener.PglITokenObserver
import ms.bz.bd.c.Pgl.a_2
import ms.bz.bd.c.Pgl.n0_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LibraryTest {

    /** Stands for the device's media store: one table of files that answers queries as SQLite does. */
    class MediaStoreProvider : ContentProvider() {
        /**
         * SQLiteDatabase.create(null) gives an in-memory database. Each provider instance
         * therefore starts with an empty files table, whose columns are the ones the loaders
         * select and sort on.
         */
        private val db = SQLiteDatabase.create(null).apply {
            execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, title TEXT, _data TEXT, _size INTEGER, bucket_id TEXT, bucket_display_name TEXT, date_added INTEGER, duration INTEGER, mime_type TEXT)")
        }

        override fun onCreate() = true
        /**
         * The uri is ignored: every query reads the files table, with the caller's selection,
         * arguments and sort clause passed through unchanged.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
            db.query("files", projection, selection, args, null, null, sort)

        /**
         * The row id SQLite returns is appended to the uri, as content URIs carry ids. A failed
         * insert returns -1, which would be appended the same way.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri? = Uri.withAppendedPath(uri, db.insert("files", null, values).toString())
        override fun getType(uri: Uri): String? = null
        /**
         * Delete and update change nothing and report zero rows; the tests only insert and query.
         */
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    /**
     * Reads the cursor from its current position to the end and collects the title column.
     * generateSequence stops at the first null, which a false moveToNext produces.
     */
    private fun titles(cursor: Cursor): List<String> =
        generateSequence { if (cursor.moveToNext()) cursor.getString(cursor.getColumnIndexOrThrow("title")) else null }.toList()

    @Test
    fun loadersKeepTheirTypesNewestFirst() {
        val provider = Robolectric.setupContentProvider(MediaStoreProvider::class.java, "media")
        val rows = listOf("clip" to "video/mp4", "movie" to "video/mpeg", "webm" to "video/webm", "song" to "audio/mpeg",
            "track" to "audio/mp3", "voice" to "audio/x-ms-wma", "ogg" to "audio/ogg", "photo" to "image/png", "later" to "video/mp4")
        // Each row's date_added is its index, so later rows are newer. For video, later (8) comes
        // before movie (1) and clip (0); for audio, voice (5), track (4), song (3). The expected
        // lists leave out webm, ogg and photo, so only some MIME types may be selected.
        rows.forEachIndexed { i, (title, mime) ->
            provider.insert(Uri.parse("content://media/external/file"), ContentValues().apply {
                put("title", title); put("mime_type", mime); put("date_added", i); put("_data", "/sdcard/$title"); put("_size", 1); put("duration", 1)
            })
        }
        val context = RuntimeEnvironment.getApplication()
        assertEquals(listOf("later", "movie", "clip"), titles(VideoLoader(context).loadInBackground()!!))
        assertEquals(listOf("voice", "track", "song"), titles(AudioLoader(context).loadInBackground()!!))
    }

    @Test
    fun securitySessionRegistryHandsTokensToObservers() {
        val context = RuntimeEnvironment.getApplication()
        val session = a_2().apply { a = "biz-registry" }
        val tokens = mutableListOf<String>()
        // The observer appends every token it is given; the last assertion expects exactly one,
        // token-1.
        session.o.add(PglITokenObserver { tokens += it })
        assertNull(n0_2.a("biz-unknown"))
        // The assertions fix the expected sequence: an unknown id looks up as null, the first call
        // with this session, id and plan returns true, an identical repeat returns false, and the
        // id then looks up as non-null.
        assertTrue(n0_2.d(context, session, "biz-registry", "plan"))
        assertFalse(n0_2.d(context, session, "biz-registry", "plan"))
        assertNotNull(n0_2.a("biz-registry"))
        n0_2.c("biz-registry")
        n0_2.e("token-1")
        assertEquals(listOf("token-1"), tokens)
    }
}
