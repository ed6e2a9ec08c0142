package com.mibelix.common.http;

/**
 * The publisher server's answer: code 0 is success, any other code comes with a message.
 */
public class LzyResponse<T> {
    public int code;
    public String message;
    public T data;
}
