/*
 * Links one openId to one tag. Both fields carry @Id, so tk.mybatis treats the pair as a composite
 * key.
 */
package net.miderix.smart.wx.service.entity;

import javax.persistence.Id;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 用户标签映射
 */
@ApiModel("用户标签映射")
@Data
public class UserTagMapping {

    @Id
    @ApiModelProperty("openId")
    private String openId;

    @Id
    @ApiModelProperty("标签ID")
    private Integer tagId;

}
