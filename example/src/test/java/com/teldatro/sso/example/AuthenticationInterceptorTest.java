/*
 * Drives GET /me of the example app over HTTP with different Ovo-Authorization headers, using
 * tokens created first through TokenApi. The header is a token followed by space-separated
 * platform and version, then optionally a language tag and a zone ID. A valid header is expected
 * to yield a ClientInfo. Every refusal is expected as a BaseResult whose code and msg equal
 * BaseResult.invalidToken().
 */
package com.teldatro.sso.example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.teldatro.sso.api.TokenApi;
import com.teldatro.sso.model.BaseResult;
import com.teldatro.sso.model.TokenCreateMo;
import com.teldatro.sso.utils.NationalizationUtil;
import com.teldatro.sso.web.ClientInfo;

import java.util.Locale;
import java.util.TimeZone;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;

class AuthenticationInterceptorTest extends SsoStubTest {

  @Autowired
  private TestRestTemplate restTemplate;

  @Autowired
  private TokenApi tokenApi;

  /**
   * The body type is a parameter because /me answers a ClientInfo when accepted but a BaseResult
   * when refused; a null authorization sends no header at all.
   */
  private <T> T me(String authorization, Class<T> type) {
    HttpHeaders headers = new HttpHeaders();
    if (authorization != null) {
      headers.set("Ovo-Authorization", authorization);
    }
    return restTemplate.exchange("/me", HttpMethod.GET, new HttpEntity<>(headers), type).getBody();
  }

  /**
   * Gets a fresh loginType 1 token straight from the server. The user ids 301 and 302 differ from
   * those of other test classes, since all share one server started by SsoStubTest.
   */
  private String login(int userId) {
    TokenCreateMo mo = new TokenCreateMo();
    mo.setUserId(userId);
    mo.setLoginType(1);
    return tokenApi.create(mo).getData().getToken();
  }

  @Test
  void validTokenMakesTheCallerTheCurrentClient() {
    String token = login(301);
    // The server runs in this JVM, so the default zone is captured here to check that Asia/Tokyo
    // lands on the ClientInfo only, not on the JVM default.
    TimeZone defaultZone = TimeZone.getDefault();
    ClientInfo client = me(token + " Android 1.0 en-US Asia/Tokyo", ClientInfo.class);
    assertEquals(301, client.getUser().getUserId());
    assertEquals("Android", client.getUserPlatform());
    assertEquals(Locale.US, client.getLocale());
    assertEquals("Asia/Tokyo", client.getTimeZone());
    assertEquals(defaultZone, TimeZone.getDefault());

    // With only platform and version, locale and time zone keep ClientInfo's defaults.
    client = me(token + " iOS 1.0", ClientInfo.class);
    assertEquals("iOS", client.getUserPlatform());
    assertEquals(Locale.SIMPLIFIED_CHINESE, client.getLocale());
    assertEquals(NationalizationUtil.DEFAULT_TIME_ZONE, client.getTimeZone());
  }

  @Test
  void missingHeaderUnknownTokenOrNoPlatformIsRefused() {
    String token = login(302);
    // The three cases are no header, a token the server does not know, and a valid token with
    // nothing after it.
    for (String authorization : new String[] {null, "unknown Android 1.0", token}) {
      BaseResult<?> result = me(authorization, BaseResult.class);
      assertTrue(result.getIsError());
      assertEquals(BaseResult.invalidToken().getCode(), result.getCode());
      assertEquals(BaseResult.invalidToken().getMsg(), result.getMsg());
    }
  }
}
