/*
 * Default language name and default time zone offset string.
 */
package com.teldatro.sso.utils;

public class NationalizationUtil {

    public final static String DEFAULT_LANG = "SIMPLIFIED_CHINESE";

    public final static String DEFAULT_TIME_ZONE = "GMT+8:00";
}
