/*
 * Callback that gets a user after an update, as WxUserServiceTest verifies.
 */
package net.miderix.smart.wx.service.handler;

import net.miderix.smart.wx.service.entity.WxUser;

/**
 * 微信用户数据更新后操作处理器.
 */
public interface AfterWxUserUpdateHandler {

    void afterWxUserUpdateHandler(WxUser entity);
}
