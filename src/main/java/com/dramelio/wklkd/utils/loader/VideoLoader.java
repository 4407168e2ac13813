/*
 * Loads videos from the external video media table, newest first, keeping only rows whose MIME
 * type is video/mpeg or video/mp4.
 */
package com.dramelio.wklkd.utils.loader;

import android.content.Context;
import android.provider.MediaStore;

import androidx.loader.content.CursorLoader;

public class VideoLoader extends CursorLoader {

    /**
     * The bucket ID and bucket name columns let callers group the videos by the folder that holds
     * them.
     */
    public static final String[] projection = new String[]{
            MediaStore.Files.FileColumns._ID,//id
            MediaStore.Files.FileColumns.TITLE,//标题
            MediaStore.Files.FileColumns.DATA,//路径
            MediaStore.Files.FileColumns.SIZE,//文件大小
            MediaStore.Files.FileColumns.BUCKET_ID,//文件夹ID
            MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME,//文件夹名称
            MediaStore.Files.FileColumns.DATE_ADDED,//添加时间
            MediaStore.Files.FileColumns.DURATION,//视频时长
    };

    public VideoLoader(Context context) {
        super(context);
        setProjection(projection);
        setUri(MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        setSortOrder("date_added DESC");
        // The two placeholders match the two arguments below in order; videos of any other MIME
        // type are left out.
        setSelection(MediaStore.Video.Media.MIME_TYPE+"=? or "
                +MediaStore.Video.Media.MIME_TYPE+"=?");
        setSelectionArgs(new String[]{"video/mpeg","video/mp4"});
    }
}
