/*
 * Starts the Spring Boot application. Component scanning covers all of net.miderix, so beans from
 * the shared net.miderix packages load too. tk.mybatis mapper interfaces are registered from the
 * mapper package.
 */
package net.miderix.smart.wx.service;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

import tk.mybatis.spring.annotation.MapperScan;

/**
 * 微信服务启动类
 */
@SpringBootApplication(scanBasePackages = "net.miderix")
@MapperScan("net.miderix.smart.wx.service.mapper")
public class WxServiceApplication {

    public static void main(String[] args) {
        SpringApplication.run(WxServiceApplication.class, args);
    }
}
