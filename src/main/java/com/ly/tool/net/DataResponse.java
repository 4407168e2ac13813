package com.ly.tool.net;

/**
 * An ApiResponse with data. The setters return this so they chain.
 */
public class DataResponse<T> extends ApiResponse {
    private T data;

    public T getData() {
        return data;
    }

    public DataResponse<T> setData(T data) {
        this.data = data;
        return this;
    }

    public DataResponse<T> setCode(int code) {
        this.code = code;
        return this;
    }

    public DataResponse<T> setMessage(String message) {
        this.message = message;
        return this;
    }
}
