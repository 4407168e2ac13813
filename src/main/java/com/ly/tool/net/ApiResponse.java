package com.ly.tool.net;

/**
 * The backend's answer: code 0 is success, any other code carries a message.
 */
public class ApiResponse {
    protected int code;
    protected String message;

    public static ApiResponse ok() {
        return new ApiResponse();
    }

    public static ApiResponse fail(String message) {
        ApiResponse response = new ApiResponse();
        response.code = -1;
        response.message = message;
        return response;
    }

    public boolean success() {
        return code == 0;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
