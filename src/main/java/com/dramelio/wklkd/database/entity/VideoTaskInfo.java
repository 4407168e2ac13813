/*
 * Room entity for a video_task row, set once through the constructor and read only through
 * getters. With no setters, a stored task changes only by inserting one with the same taskId.
 */
package com.dramelio.wklkd.database.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A generation task the video service is still working on.
 */
@Entity(tableName = "video_task")
public class VideoTaskInfo {
    private String type;
    /**
     * Room requires a non-null primary key, so taskId must be given and cannot be null.
     */
    @PrimaryKey
    @NonNull
    private String taskId;
    private String content;
    private String contentImage;
    private String size;
    private long createTime;
    private int amount;

    /**
     * Room also reads rows back through this constructor, matching parameter names to fields.
     */
    public VideoTaskInfo(String type, @NonNull String taskId, String content, String contentImage, String size, long createTime, int amount) {
        this.type = type;
        this.taskId = taskId;
        this.content = content;
        this.contentImage = contentImage;
        this.size = size;
        this.createTime = createTime;
        this.amount = amount;
    }

    public String getType() { return type; }
    @NonNull
    public String getTaskId() { return taskId; }
    public String getContent() { return content; }
    public String getContentImage() { return contentImage; }
    public String getSize() { return size; }
    public long getCreateTime() { return createTime; }
    public int getAmount() { return amount; }
}
