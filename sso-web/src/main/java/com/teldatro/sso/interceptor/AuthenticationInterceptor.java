/*
 * Authenticates each request from the Ovo-Authorization header by asking the SSO service to parse
 * its token, then binds the caller's user, platform, locale and time zone to the current thread.
 * preHandle splits the header, calls parseNewToken for the remote check, fills a ClientInfo and
 * stores it in the Authenticator's thread-local and the logging MDC. On any failure it writes an
 * invalid-token JSON body and stops the handler chain. afterCompletion clears the thread-local and
 * the MDC so a pooled thread doesn't carry one request's user into the next.
 */
package com.teldatro.sso.interceptor;

import cn.hutool.http.HttpResponse;
import cn.hutool.http.HttpUtil;

import com.alibaba.fastjson.JSONObject;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.teldatro.sso.consts.LangageConstant;
import com.teldatro.sso.model.BaseResult;
import com.teldatro.sso.model.TokenValue;
import com.teldatro.sso.web.Authenticator;
import com.teldatro.sso.web.ClientInfo;
import com.teldatro.sso.web.UserPojo;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.TimeZone;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.slf4j.MDC;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.i18n.LocaleContextHolder;
import org.springframework.util.StringUtils;
import org.springframework.web.servlet.HandlerInterceptor;

/**
 * AuthenticationInterceptor
 *
 */
public class AuthenticationInterceptor implements HandlerInterceptor
{
    private static Logger logger = LoggerFactory.getLogger(AuthenticationInterceptor.class);

    /**
     * When this property is empty, the check in preHandle fails for every request, so all requests
     * get the invalid-token response.
     */
    @Value("${project.sso-url}")
    private String ssoUrl;

    //调用的URI
    private static final String parseTokenUri = "/teldatro-sso/token/parseToken?token=";

    @Override
    public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler) throws Exception
    {
        try {
            response.setContentType("application/json;charset=utf-8");
            ClientInfo clientInfo = new ClientInfo();
            clientInfo.setAccessTime(System.currentTimeMillis());

            // 解析新的鉴权方式
            String newAuthorization = request.getHeader("Ovo-Authorization");
            if (!(StringUtils.isEmpty(newAuthorization) || StringUtils.isEmpty(ssoUrl))) {
                // The header is split on single spaces as token, platform, an unread third field,
                // language tag and time zone id, e.g. "abc web x ja-JP Asia/Tokyo". A header with
                // no space makes auths[1] throw, which the catch below turns into the
                // invalid-token response.
                String[] auths = newAuthorization.split(" ");
                TokenValue tokenValue = this.parseNewToken(auths[0]);
                clientInfo.setUserPlatform(auths[1]);
                if (tokenValue != null) {
                    // The language tag is optional; an unmatched tag such as "zh-CN" leaves the
                    // locale unset.
                    if (auths.length > 3) {
                        if (LangageConstant.EN_US.equalsIgnoreCase(auths[3])) {
                            clientInfo.setLocale(Locale.US);
                        } else if (LangageConstant.ZH_TW.equalsIgnoreCase(auths[3])){
                            clientInfo.setLocale(Locale.TRADITIONAL_CHINESE);
                        } else if (LangageConstant.ID_ID.equalsIgnoreCase(auths[3])) {
                            // Uses "in", the legacy language code that Java's Locale has long used
                            // for Indonesian.
                            clientInfo.setLocale(new Locale("in","ID"));
                        } else if (LangageConstant.IT_IT.equalsIgnoreCase(auths[3])) {
                            clientInfo.setLocale(Locale.ITALY);
                        } else if (LangageConstant.JA_JP.equalsIgnoreCase(auths[3])) {
                            clientInfo.setLocale(Locale.JAPAN);
                        }
                    }
                    if (auths.length > 4) {
                        clientInfo.setTimeZone(auths[4]);
                        // Also bound to the thread through Spring's LocaleContextHolder;
                        // TimeZone.getTimeZone falls back to GMT for an id it doesn't recognise.
                        LocaleContextHolder.setTimeZone(TimeZone.getTimeZone(auths[4]));
                    }
                    UserPojo user = new UserPojo();
                    user.setUserId(tokenValue.getUserId());
                    user.setUserName(tokenValue.getUserName());
                    user.setGroupId(tokenValue.getGroupId());
                    clientInfo.setUser(user);
                    // String concatenation turns a null user id into the text "null" rather than
                    // failing.
                    MDC.put("userId",user.getUserId() + "");
                    // Held per thread until afterCompletion removes it; Authenticator.getUser
                    // reads it during the request.
                    Authenticator.getInstance().setCurrentClient(clientInfo);
                    return true;
                }
            }
            // Reached when the header or ssoUrl is empty or the token didn't parse; returning
            // false stops the request from reaching the handler.
            response.getWriter().append(JSONObject.toJSONString(BaseResult.invalidToken()));
            return false;
        } catch(Exception e) {
            logger.error("AuthenticationInterceptor error:",e);
            response.getWriter().append(JSONObject.toJSONString(BaseResult.invalidToken()));
            return false;
        }
    }

    /**
     * Returns the token's user data, or null when encoding fails, the SSO call isn't a 200 with a
     * body, the JSON can't be read, or the SSO result reports an error. The token is URL-encoded
     * because it is appended as a query parameter.
     */
    private TokenValue parseNewToken(String newToken) {
        String encodedToken;
        try {
            encodedToken = URLEncoder.encode(newToken, StandardCharsets.UTF_8.name());
        } catch (UnsupportedEncodingException e) {
            logger.error("token编码异常 :", e);
            return null;
        }
        // Blocks for up to 3000 ms; an exception thrown by the call propagates to preHandle's
        // catch.
        HttpResponse ovoResult = HttpUtil.createGet(ssoUrl+parseTokenUri+encodedToken).timeout(3000).execute();
        if (ovoResult == null || ovoResult.getStatus() != 200 || StringUtils.isEmpty(ovoResult.body()))  {
            logger.error("调用sso失败 {}", JSONObject.toJSONString(ovoResult));
            return null;
        }
        BaseResult<TokenValue> tokenValueBaseResult;
        try {
            // Unknown JSON fields are ignored so extra properties in the SSO response don't fail
            // the parse.
            ObjectMapper objectMapper = new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
            tokenValueBaseResult = objectMapper.readValue(ovoResult.body(), new TypeReference<BaseResult<TokenValue>>() {});
        } catch (IOException e) {
            logger.error("json转换异常 :", e);
            return null;
        }

        if (!tokenValueBaseResult.getIsError()) {
            return  tokenValueBaseResult.getData();
        } else {
            logger.warn("解析token 异常信息：{}", JSONObject.toJSONString(tokenValueBaseResult));
            return null;
        }
    }

    /**
     * Runs after the request completes, including when the handler threw, so the thread-bound
     * client and MDC entries are cleared.
     */
    @Override
    public void afterCompletion(HttpServletRequest request, HttpServletResponse response, Object handler, Exception ex) throws Exception
    {
        Authenticator.getInstance().removeCurrentClient();
        MDC.clear();
    }

}
