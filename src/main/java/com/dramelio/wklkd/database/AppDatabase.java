/*
 * Room database over the video_record and video_task tables, with one DAO each; Room generates the
 * implementation.
 */
package com.dramelio.wklkd.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.dramelio.wklkd.database.dao.VideoRecordInfoDao;
import com.dramelio.wklkd.database.dao.VideoTaskInfoDao;
import com.dramelio.wklkd.database.entity.VideoRecordInfo;
import com.dramelio.wklkd.database.entity.VideoTaskInfo;

/**
 * Changing either entity's columns needs a higher version and a migration, or Room fails when it
 * opens the existing file.
 */
@Database(entities = {VideoRecordInfo.class, VideoTaskInfo.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    public abstract VideoRecordInfoDao videoRecordInfoDao();

    public abstract VideoTaskInfoDao videoTaskInfoDao();
}
