package net.miderix.smart.wx.service.mapper;

import net.miderix.smart.wx.service.entity.UserTagMapping;
import tk.mybatis.mapper.common.Mapper;

/**
 * 用户标签映射数据访问
 */
public interface UserTagMappingMapper extends Mapper<UserTagMapping> {
}
