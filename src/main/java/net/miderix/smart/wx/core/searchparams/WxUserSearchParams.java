/*
 * Filters for user queries. Each of openId and tag can be given as one value or as a list. Paging
 * fields come from SearchParams.
 */
package net.miderix.smart.wx.core.searchparams;

import java.util.List;

import lombok.Data;
import net.miderix.smart.platform.server.service.SearchParams;

/**
 * 微信用户查询参数
 */
@Data
public class WxUserSearchParams extends SearchParams {

    private String appId;

    private String openId;

    private List<String> openIds;

    private Integer tagId;

    private List<Integer> tagIds;

}
