/*
 * Persisted user row whose only @Id field is openId, while lookups in WxUserService take appId and
 * openId together. appName is stored on each user, so the test expects an app rename to rewrite
 * these rows.
 */
package net.miderix.smart.wx.service.entity;

import javax.persistence.Id;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 微信用户
 */
@ApiModel("微信用户")
@Data
public class WxUser {

    @Id
    @ApiModelProperty("openId")
    private String openId;

    @ApiModelProperty("appId")
    private String appId;

    @ApiModelProperty("应用名称")
    private String appName;

    @ApiModelProperty("unionId")
    private String unionId;

    @ApiModelProperty("是否激活")
    private Boolean activated;

}
