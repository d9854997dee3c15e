/*
 * Callback contract whose implementers receive only the affected app's identifier string.
 */
package net.miderix.smart.wx.service.handler;

/**
 * 公众号数据删除后操作处理器.
 *
 */
public interface AfterWxAppDeleteHandler {
    void afterWxAppDeleteHandler(String appId);
}
