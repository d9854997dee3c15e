/*
 * Adds tag-aware paged and unpaged queries, and lookup and delete by the appId and openId pair, to
 * the String-keyed BaseService.
 */
package net.miderix.smart.wx.service.service;

import java.util.Collection;

import net.miderix.smart.platform.server.service.BaseService;
import net.miderix.smart.wx.core.searchparams.WxUserSearchParams;
import net.miderix.smart.wx.service.entity.WxUser;
import net.miderix.web.result.ListObject;

/**
 * 微信用户对象服务
 */
public interface WxUserService extends BaseService<WxUser, String> {

    ListObject<WxUser> queryPage(WxUserSearchParams searchParams);

    Collection<WxUser> queryAll(WxUserSearchParams searchParams);

    /**
     * The test expects null, not an exception, when nothing matches or openId is blank.
     */
    WxUser findUser(String appId, String openId);

    void delete(String appId, String openId);
}
