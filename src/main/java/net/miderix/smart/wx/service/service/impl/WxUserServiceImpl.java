/*
 * Manages Wx user records on top of a generic base service and its mapper. A query that filters by
 * tag first turns tag ids into open ids through the tag mapping service and narrows the search to
 * them. If no open id matches, the query returns an empty result without reading the user table.
 * Inserts trim and check the app id and open id, and default the union id and activated flag. Each
 * update queues the entity for the AfterWxUserUpdateHandler beans on a shared pool, and an app
 * update copies its trimmed name onto that app's users.
 */
package net.miderix.smart.wx.service.service.impl;

import static net.miderix.commons.collection.CollectionUtil.isNotEmpty;
import static net.miderix.commons.collection.CollectionUtil.toList;
import static net.miderix.spring.commons.util.SpringApplicationContextUtil.getContext;
import static org.apache.commons.lang3.StringUtils.isAnyBlank;
import static org.apache.commons.lang3.StringUtils.trimToEmpty;
import static org.apache.commons.lang3.StringUtils.trimToNull;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor.DiscardOldestPolicy;
import java.util.concurrent.TimeUnit;

import net.miderix.commons.number.NumberHelper;
import net.miderix.smart.platform.server.service.BaseServiceImpl;
import net.miderix.smart.wx.core.exception.AppIdInvalidException;
import net.miderix.smart.wx.core.exception.OpenIdInvalidException;
import net.miderix.smart.wx.core.searchparams.WxUserSearchParams;
import net.miderix.smart.wx.service.entity.UserTagMapping;
import net.miderix.smart.wx.service.entity.WxApp;
import net.miderix.smart.wx.service.entity.WxUser;
import net.miderix.smart.wx.service.mapper.WxUserMapper;
import net.miderix.smart.wx.service.searchparams.UserTagMappingSearchParams;
import net.miderix.smart.wx.service.handler.AfterWxAppUpdateHandler;
import net.miderix.smart.wx.service.handler.AfterWxUserUpdateHandler;
import net.miderix.smart.wx.service.service.UserTagMappingService;
import net.miderix.smart.wx.service.service.WxUserService;
import net.miderix.web.result.ListObject;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 微信用户对象服务实现
 */
@Service
public class WxUserServiceImpl extends BaseServiceImpl<WxUser, String, WxUserMapper> implements WxUserService,
        AfterWxAppUpdateHandler {

    /**
     * Shared by all instances so update handlers run off the caller's thread; the core size equals
     * the processor count.
     */
    private static final ThreadPoolExecutor EXECUTOR;

    /**
     * Set by setter injection and needed by refuseQuery before any tag-filtered query can run.
     */
    private UserTagMappingService tagMappingService;

    static {
        int availableProcessors = Runtime.getRuntime().availableProcessors();
        EXECUTOR = new ThreadPoolExecutor(availableProcessors, availableProcessors * 2, 1, TimeUnit.MINUTES,
                new LinkedBlockingQueue<>(), r -> {
            Thread thread = new Thread(r);
            thread.setName("wxUser updateBefore");
            return thread;
        }, new DiscardOldestPolicy());
    }

    /**
     * 设置标签映射服务
     *
     * @param tagMappingService
     *         标签映射服务
     */
    @Autowired
    public void setTagMappingService(UserTagMappingService tagMappingService) {
        this.tagMappingService = tagMappingService;
    }

    @Override
    public ListObject<WxUser> queryPage(WxUserSearchParams searchParams) {
        // refuseQuery can also rewrite the open ids in searchParams, so the page is selected with
        // the narrowed search.
        if (refuseQuery(searchParams)) {
            return ListObject.empty();
        }
        return selectPage(searchParams);
    }

    @Override
    public Collection<WxUser> queryAll(WxUserSearchParams searchParams) {
        if (refuseQuery(searchParams)) {
            return Collections.emptyList();
        }
        return selectAll(searchParams);
    }

    /**
     * Returns true only when a tag filter is present but no mapping matches it, for example tagId
     * 5 with no mapped users. When mappings exist, it returns false after putting their open ids
     * into the search.
     */
    private boolean refuseQuery(WxUserSearchParams searchParams) {
        if (NumberHelper.greaterZero(searchParams.getTagId()) || isNotEmpty(searchParams.getTagIds())) {
            UserTagMappingSearchParams userTagMappingSearchParams = new UserTagMappingSearchParams();
            userTagMappingSearchParams.setTagId(searchParams.getTagId());
            userTagMappingSearchParams.setTagIds(searchParams.getTagIds());
            List<String> openIds = toList(tagMappingService.selectAll(userTagMappingSearchParams),
                    UserTagMapping::getOpenId);
            if (openIds.isEmpty()) {
                return true;
            }
            // Replaces any open ids the caller had set with the ones mapped to the tags.
            searchParams.setOpenIds(openIds);
        }
        return false;
    }

    @Override
    public WxUser findUser(String appId, String openId) {
        // A blank or null id gives null without a query.
        if (isAnyBlank(appId, openId)) {
            return null;
        }

        WxUserSearchParams searchParams = new WxUserSearchParams();
        searchParams.setAppId(appId);
        searchParams.setOpenId(openId);

        return selectOne(searchParams);
    }

    @Override
    public void delete(String appId, String openId) {
        String trimAppId = trimToNull(appId);
        String trimOpenId = trimToNull(openId);
        // Quietly does nothing when either id is blank; otherwise it deletes the rows that match
        // both trimmed ids.
        if (trimAppId == null || trimOpenId == null) {
            return;
        }

        WxUserSearchParams searchParams = new WxUserSearchParams();
        searchParams.setAppId(trimAppId);
        searchParams.setOpenId(trimOpenId);

        mapper.deleteByExample(getExample(searchParams));
    }

    @Override
    protected void insertBefore(WxUser entity) {
        // Checked before insert: a blank app id or open id throws, and the stored values are
        // trimmed.
        String appId = trimToNull(entity.getAppId());
        String openId = trimToNull(entity.getOpenId());

        if (appId == null) {
            throw new AppIdInvalidException();
        }

        if (openId == null) {
            throw new OpenIdInvalidException();
        }

        entity.setOpenId(openId);
        entity.setAppId(appId);
        // A null union id is stored as an empty string, and a padded one is trimmed.
        entity.setUnionId(trimToEmpty(entity.getUnionId()));

        // Only a missing flag becomes false; an explicit value is kept.
        if (entity.getActivated() == null) {
            entity.setActivated(false);
        }
    }

    @Override
    protected void updateBefore(WxUser entity) {
        // Handlers are looked up on each call and run later on the pool. They may run before or
        // after the row is written, and their exceptions never reach the updater.
        EXECUTOR.execute(() -> getContext().getBeansOfType(AfterWxUserUpdateHandler.class).values()
                .forEach(handler -> handler.afterWxUserUpdateHandler(entity)));
    }

    @Override
    public void afterWxAppUpdateHandler(WxApp wxApp) {
        String appId = wxApp.getAppId();
        String appName = trimToNull(wxApp.getAppName());

        // A blank app name leaves the users unchanged.
        if (appName == null) {
            return;
        }

        WxUser wxUser = new WxUser();
        wxUser.setAppName(appName);

        WxUserSearchParams searchParams = new WxUserSearchParams();
        searchParams.setAppId(appId);

        // The template sets only the app name, so the selective update writes just that column on
        // every user with this app id.
        mapper.updateByExampleSelective(wxUser, getExample(searchParams));
    }
}
