/*
 * Static request helpers: they resolve the client IP from proxy headers, flatten request
 * parameters into a JSON object, and classify the caller's platform from its User-Agent.
 */
package com.teldatro.sso.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.StringUtils;

public class LogUtils {
	
	private static Logger log = LoggerFactory.getLogger(LogUtils.class);

	/**
	 * 获取客户端真实IP
	 * @param request
	 * @return
	 */
	public static String getRemoteIp(HttpServletRequest request){
        // X-Real-IP is only logged; the returned address comes from x-forwarded-for or the socket.
        String realIp = request.getHeader("X-Real-IP");
		String remoteIp = request.getHeader("x-forwarded-for");
        if (!StringUtils.isEmpty(realIp)){
            log.debug("X-Real-IP:" + realIp);
        }
		if (!StringUtils.isEmpty(remoteIp)){
			log.debug("x-forwarded-for:" + remoteIp);
			//如果有多层client、proxy就返回第一层(client)的
			if (remoteIp.contains(",")){
				remoteIp = remoteIp.split(",")[0].trim();
			}
			return remoteIp;
		}
        return request.getRemoteAddr();
    }

    /**
     * Keeps one value per name, since getParameter gives only the first of repeated values; the
     * map is round-tripped through a JSON string to produce a JSONObject.
     */
    public static JSONObject getparameters(HttpServletRequest request){
        //转换参数
        Enumeration<String> parameters = request.getParameterNames();
        Map<String, String> map = new HashMap<String, String>();
        while (parameters.hasMoreElements()) {
            String paramName = parameters.nextElement();
            String value = request.getParameter(paramName);
            map.put(paramName, value);
        }
        String json = JSON.toJSONString(map);
        return JSONObject.parseObject(json);
    }

    public static String getPlatform(HttpServletRequest request){
        String userAgent = request.getHeader("User-Agent");
        String platform = "";
        if(userAgent != null) {
            // Checks are case-sensitive and ordered, so a User-Agent containing both "Android" and
            // "iOS" counts as Android; anything else non-null is "web".
            if(userAgent.contains("Android") || userAgent.contains("okhttp") ) {
                //安卓
                platform = "Android";
            }else if(userAgent.contains("iOS")) {
                //ios
                platform = "iOS";
            }else {
                //web
                platform = "web";
            }
        }else{
            // Only a missing User-Agent header yields "unknown"; an empty one yields "web".
            platform = "unknown";
        }
        return platform;
    }
}
