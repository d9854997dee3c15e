/*
 * Lombok data object pairing an appId with its display name. The test passes it to every
 * app-update handler.
 */
package net.miderix.smart.wx.service.entity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 公众号
 */
@ApiModel("公众号")
@Data
public class WxApp {

    @ApiModelProperty("appId")
    private String appId;

    @ApiModelProperty("应用名称")
    private String appName;

}
