/*
 * Callback contract whose implementers receive the whole WxApp entity, not just an identifier.
 */
package net.miderix.smart.wx.service.handler;

import net.miderix.smart.wx.service.entity.WxApp;

/**
 * 公众号数据更新后操作处理器.
 *
 */
public interface AfterWxAppUpdateHandler {
    void afterWxAppUpdateHandler(WxApp entity);
}
