/*
 * Unchecked error with a fixed message, which the test expects when an inserted user has a blank
 * openId.
 */
package net.miderix.smart.wx.core.exception;

/**
 * OpenID无效异常
 */
public class OpenIdInvalidException extends RuntimeException {

    public OpenIdInvalidException() {
        super("openId无效");
    }
}
