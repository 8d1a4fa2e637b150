package com.bralerix.model.app;

/**
 * The content service's answer: an error code (0 for success), its message and the data.
 */
public class ResultData<T> {
    /**
     * 0 means success; any other code comes with errorMsg.
     */
    public int errorCode;
    public String errorMsg;
    public T data;
}
