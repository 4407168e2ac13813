/*
 * Room DAO for pending tasks, keyed by taskId.
 */
package com.dramelio.wklkd.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.dramelio.wklkd.database.entity.VideoTaskInfo;

@Dao
public interface VideoTaskInfoDao {
    /**
     * Inserting an existing taskId replaces the stored task.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(VideoTaskInfo info);

    /**
     * An unknown taskId deletes nothing.
     */
    @Query("DELETE FROM video_task WHERE taskId = :taskId")
    void delete(String taskId);

    @Query("SELECT COUNT(*) FROM video_task")
    int getCount();
}
