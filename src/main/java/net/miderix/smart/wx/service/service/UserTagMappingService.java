package net.miderix.smart.wx.service.service;

import net.miderix.smart.platform.server.service.BaseService;
import net.miderix.smart.wx.service.entity.UserTagMapping;

/**
 * 用户标签映射服务
 */
public interface UserTagMappingService extends BaseService<UserTagMapping, String> {
}
