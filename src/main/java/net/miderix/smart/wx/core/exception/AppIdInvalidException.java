/*
 * Unchecked error with a fixed message, which the test expects when an inserted user has a blank
 * appId.
 */
package net.miderix.smart.wx.core.exception;

/**
 * AppID无效异常
 */
public class AppIdInvalidException extends RuntimeException {

    public AppIdInvalidException() {
        super("appId无效");
    }
}
