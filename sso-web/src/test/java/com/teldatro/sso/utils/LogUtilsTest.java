/*
 * Checks three LogUtils helpers on MockHttpServletRequest objects: the client IP, the request
 * parameters as JSON, and the platform read from User-Agent.
 */
package com.teldatro.sso.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.alibaba.fastjson.JSONObject;

import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpServletRequest;

public class LogUtilsTest {

    @Test
    public void remoteIpIsFirstForwardedAddressElseRemoteAddress() {
        MockHttpServletRequest request = new MockHttpServletRequest();
        request.setRemoteAddr("10.0.0.9");
        // Without the header, the remote address is expected; once x-forwarded-for is present, its
        // first entry wins over it.
        assertEquals("10.0.0.9", LogUtils.getRemoteIp(request));
        request.addHeader("x-forwarded-for", "203.0.113.7, 10.0.0.1");
        assertEquals("203.0.113.7", LogUtils.getRemoteIp(request));
    }

    @Test
    public void parametersBecomeJson() {
        MockHttpServletRequest request = new MockHttpServletRequest();
        request.addParameter("mac", "aa:bb");
        request.addParameter("page", "2");
        // Each single-valued parameter becomes one entry, and page stays the string 2, not a
        // number.
        JSONObject parameters = LogUtils.getparameters(request);
        assertEquals(2, parameters.size());
        assertEquals("aa:bb", parameters.getString("mac"));
        assertEquals("2", parameters.getString("page"));
    }

    @Test
    public void platformFromUserAgent() {
        MockHttpServletRequest request = new MockHttpServletRequest();
        // No User-Agent is expected to give unknown. The test expects okhttp to map to Android,
        // the agent with iOS to iOS, and the browser agent to web.
        assertEquals("unknown", LogUtils.getPlatform(request));
        request.addHeader("User-Agent", "okhttp/4.9.0");
        assertEquals("Android", LogUtils.getPlatform(request));
        // A fresh request is needed each time because addHeader appends another User-Agent value
        // rather than replacing the old one.
        request = new MockHttpServletRequest();
        request.addHeader("User-Agent", "App/1.0 (iOS 17)");
        assertEquals("iOS", LogUtils.getPlatform(request));
        request = new MockHttpServletRequest();
        request.addHeader("User-Agent", "Mozilla/5.0");
        assertEquals("web", LogUtils.getPlatform(request));
    }
}
