/*
 * Room entity for a video_record row. Room creates rows through the single constructor, matching
 * parameter names to fields. It then sets id, taskId and videoPreviewPath, which the constructor
 * leaves out, through their setters. The getters supply every column on write.
 */
package com.dramelio.wklkd.database.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One generated video of a user. status: 0 failed, 1 done, 2 in progress.
 */
@Entity(tableName = "video_record")
public class VideoRecordInfo {
    @PrimaryKey(autoGenerate = true)
    private long id;
    private String type;
    private String content;
    private String imagePath;
    private String url;
    private String videoPath;
    private String size;
    private long videoDuration;
    /**
     * VideoRecordInfoDao sorts a user's records by this value, largest first.
     */
    private long completionTime;
    private int status;
    /**
     * The column that VideoRecordInfoDao filters a user's list by.
     */
    private String userId;
    /**
     * Null until setTaskId is called; the single-record lookup in VideoRecordInfoDao searches by
     * it.
     */
    private String taskId;
    private String videoPreviewPath;

    /**
     * Takes ten of the thirteen fields; id stays 0, and taskId and videoPreviewPath stay null.
     */
    public VideoRecordInfo(String type, String content, String imagePath, String url, String videoPath, String size,
                           long videoDuration, long completionTime, int status, String userId) {
        this.type = type;
        this.content = content;
        this.imagePath = imagePath;
        this.url = url;
        this.videoPath = videoPath;
        this.size = size;
        this.videoDuration = videoDuration;
        this.completionTime = completionTime;
        this.status = status;
        this.userId = userId;
    }

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getImagePath() { return imagePath; }
    public void setImagePath(String imagePath) { this.imagePath = imagePath; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public String getVideoPath() { return videoPath; }
    public void setVideoPath(String videoPath) { this.videoPath = videoPath; }
    public String getSize() { return size; }
    public void setSize(String size) { this.size = size; }
    public long getVideoDuration() { return videoDuration; }
    public void setVideoDuration(long videoDuration) { this.videoDuration = videoDuration; }
    public long getCompletionTime() { return completionTime; }
    public void setCompletionTime(long completionTime) { this.completionTime = completionTime; }
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getTaskId() { return taskId; }
    public void setTaskId(String taskId) { this.taskId = taskId; }
    public String getVideoPreviewPath() { return videoPreviewPath; }
    public void setVideoPreviewPath(String videoPreviewPath) { this.videoPreviewPath = videoPreviewPath; }
}
