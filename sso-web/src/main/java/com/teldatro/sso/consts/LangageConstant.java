/*
 * String constants for language names and for hyphenated locale tags. The interceptor matches the
 * tags case-insensitively against the fourth space-separated field of the Ovo-Authorization header
 * to pick the request's Locale.
 */
package com.teldatro.sso.consts;

public class LangageConstant {

    public final static String DEFAULT_LANG = "SIMPLIFIED_CHINESE";

    public final static String LANG_ENGLISH = "ENGLISH";

    public final static String LANG_TRADITIONAL_CHINESE = "TRADITIONAL_CHINESE";

    public final static String LANG_FRENCH = "FRENCH";

    public final static String LANG_GERMAN = "GERMAN";

    public final static String LANG_ITALIAN = "ITALIAN";

    public final static String LANG_JAPANESE = "JAPANESE";

    public final static String LANG_KOREAN = "KOREAN";

    public final static String LANG_TAIWAN = "TAIWAN";

    public final static String LANG_INDONESIA = "INDONESIA";

    /**
     * Of these tags, the interceptor's chain compares against ZH_TW, EN_US, ID_ID, IT_IT and
     * JA_JP; any other value leaves the client locale unset.
     */
    public final static String ZH_CN = "zh-CN";

    public final static String ZH_TW = "zh-TW";

    public final static String EN_US = "en-US";

    public final static String ID_ID = "id-ID";

    public final static String IT_IT = "it-IT";

    public final static String JA_JP = "ja-JP";
}
