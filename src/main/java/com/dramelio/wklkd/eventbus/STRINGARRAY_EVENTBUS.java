package com.dramelio.wklkd.eventbus;

/**
 * Hands on an array of strings, such as {videoPath, previewPath}.
 */
public interface STRINGARRAY_EVENTBUS {
    void callBack(String[] strings);
}
