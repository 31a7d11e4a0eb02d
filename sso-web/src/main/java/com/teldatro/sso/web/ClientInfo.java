/*
 * Carries the caller of the current request: access time, platform, locale, time zone and user.
 * Locale and time zone start at defaults, so a caller that sends neither still has usable values.
 */
package com.teldatro.sso.web;

import com.teldatro.sso.utils.NationalizationUtil;

import java.util.Locale;

/**
 * ClientInfo
 *
 * 当前请求的调用方
 */
public class ClientInfo {

    /**
     * Stays 0 until set.
     */
    private long accessTime;

    private String userPlatform;

    // the default that NationalizationUtil.DEFAULT_LANG names
    private Locale locale = Locale.SIMPLIFIED_CHINESE;

    /**
     * Kept as a zone ID string such as Asia/Tokyo, not a TimeZone, so setting it never touches the
     * JVM default.
     */
    private String timeZone = NationalizationUtil.DEFAULT_TIME_ZONE;

    private UserPojo user;

    public long getAccessTime() {
        return accessTime;
    }

    public void setAccessTime(long accessTime) {
        this.accessTime = accessTime;
    }

    public String getUserPlatform() {
        return userPlatform;
    }

    public void setUserPlatform(String userPlatform) {
        this.userPlatform = userPlatform;
    }

    public Locale getLocale() {
        return locale;
    }

    public void setLocale(Locale locale) {
        this.locale = locale;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public UserPojo getUser() {
        return user;
    }

    public void setUser(UserPojo user) {
        this.user = user;
    }

}
