/*
 * Holds one application's registration counts: total, activated and not activated. Lombok
 * generates the accessors, and Swagger annotations document each field for the API.
 */
package net.miderix.smart.wx.service.entity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 注册统计
 *
 */
@ApiModel("注册统计")
@Data
public class RegisterStatistics {

    @ApiModelProperty("appId")
    private String appId;

    @ApiModelProperty("应用名称")
    private String appName;

    /**
     * This is boxed, so it stays null until set; nothing here ties it to the two counts below.
     */
    @ApiModelProperty("总数")
    private Integer count;

    @ApiModelProperty("激活用户数量")
    private Integer activated;

    @ApiModelProperty("未激活用户数量")
    private Integer notActivated;

}
