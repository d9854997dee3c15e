package net.miderix.smart.wx.service.service.impl;

import net.miderix.smart.platform.server.service.BaseServiceImpl;
import net.miderix.smart.wx.service.entity.UserTagMapping;
import net.miderix.smart.wx.service.mapper.UserTagMappingMapper;
import net.miderix.smart.wx.service.service.UserTagMappingService;

import org.springframework.stereotype.Service;

/**
 * 用户标签映射服务实现
 */
@Service
public class UserTagMappingServiceImpl extends BaseServiceImpl<UserTagMapping, String, UserTagMappingMapper>
        implements UserTagMappingService {
}
