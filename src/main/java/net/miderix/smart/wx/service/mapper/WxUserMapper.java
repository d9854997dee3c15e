package net.miderix.smart.wx.service.mapper;

import net.miderix.smart.wx.service.entity.WxUser;
import tk.mybatis.mapper.common.Mapper;

/**
 * 微信用户数据访问
 */
public interface WxUserMapper extends Mapper<WxUser> {
}
