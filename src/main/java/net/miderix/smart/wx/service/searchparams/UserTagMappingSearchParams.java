/*
 * Tag filters for mapping queries, as one id or a list. It does not extend SearchParams, so it has
 * no paging.
 */
package net.miderix.smart.wx.service.searchparams;

import java.util.List;

import lombok.Data;

/**
 * 用户标签映射查询参数
 */
@Data
public class UserTagMappingSearchParams {

    private Integer tagId;

    private List<Integer> tagIds;

}
