/*
 * Room DAO for video_record rows: insert-or-replace, delete by row, and lookups by task id or by
 * user.
 */
package com.dramelio.wklkd.database.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.dramelio.wklkd.database.entity.VideoRecordInfo;

import java.util.List;

@Dao
public interface VideoRecordInfoDao {
    /**
     * A record with an existing id overwrites that row; id 0 gets a new generated id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(VideoRecordInfo info);

    @Delete
    void delete(VideoRecordInfo info);

    /**
     * Returns null when nothing matches; taskId is not a key, so LIMIT 1 takes any one of several.
     */
    @Query("SELECT * FROM video_record WHERE taskId = :taskId LIMIT 1")
    VideoRecordInfo getInfoInTypeSingle(String taskId);

    @Query("SELECT * FROM video_record WHERE userId = :userId ORDER BY completionTime DESC")
    List<VideoRecordInfo> getInfoInTypeAll2(String userId);
}
