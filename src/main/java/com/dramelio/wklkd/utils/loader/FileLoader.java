/*
 * Loads every row of the external MediaStore files table, newest first; with no selection set
 * nothing is filtered out, and the MIME_TYPE column is included so callers can tell rows apart.
 */
package com.dramelio.wklkd.utils.loader;

import android.content.Context;
import android.provider.MediaStore;

import androidx.loader.content.CursorLoader;

public class FileLoader extends CursorLoader {

    public static final String[] projection = new String[]{
            MediaStore.Files.FileColumns._ID,//id
            MediaStore.Files.FileColumns.TITLE,//标题
            MediaStore.Files.FileColumns.DATA,//路径
            MediaStore.Files.FileColumns.SIZE,//文件大小
            MediaStore.Files.FileColumns.DATE_ADDED,//添加时间
            MediaStore.Files.FileColumns.MIME_TYPE,//类型
    };

    public FileLoader(Context context) {
        super(context);
        setProjection(projection);
        setUri(MediaStore.Files.getContentUri("external"));
        setSortOrder("date_added DESC");
    }
}
