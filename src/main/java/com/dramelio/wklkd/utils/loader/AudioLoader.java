/*
 * Loads, newest first, the external MediaStore files rows whose MIME type is one of three audio
 * types, returning the six columns listed in projection.
 */
package com.dramelio.wklkd.utils.loader;

import android.content.Context;
import android.provider.MediaStore;

import androidx.loader.content.CursorLoader;

public class AudioLoader extends CursorLoader {

    public static final String[] projection = new String[]{
            MediaStore.Files.FileColumns._ID,//id
            MediaStore.Files.FileColumns.TITLE,//歌曲名称
            MediaStore.Files.FileColumns.DATA,//路径
            MediaStore.Files.FileColumns.SIZE,//文件大小
            MediaStore.Files.FileColumns.DATE_ADDED,//添加时间
            MediaStore.Files.FileColumns.DURATION,//歌曲时长
    };

    public AudioLoader(Context context) {
        super(context);
        setProjection(projection);
        setUri(MediaStore.Files.getContentUri("external"));
        setSortOrder("date_added DESC");
        // Each of the three placeholders takes the argument at the same position in
        // setSelectionArgs, so adding a type needs both a placeholder and an argument.
        setSelection(MediaStore.Files.FileColumns.MIME_TYPE+"=? or "
                +MediaStore.Files.FileColumns.MIME_TYPE+"=? or "
                +MediaStore.Files.FileColumns.MIME_TYPE+"=?");
        setSelectionArgs(new String[]{"audio/mpeg","audio/mp3","audio/x-ms-wma"});
    }
}
