/*
 * Generic wrapper of a status, an errorCode and a payload of type T.
 */
package com.jalrodex.moku.bean;

public class ResponseBase<T> {
    public String status;
    public int errorCode;
    public T data;
    
    /**
     * data is printed through its own toString, so a bean without one shows the default
     * class-and-hash form.
     */
    @Override
    public String toString() {
        return "ResponseBase{" +
                "errorCode=" + errorCode +
                ", status='" + status + '\'' +
                ", data=" + data +
                '}';
    }
}
