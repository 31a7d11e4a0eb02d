/*
 * Exercises each TokenApi call over Feign against the server started by SsoStubTest. Tokens are
 * created with create and mostly judged by whether parseToken still accepts them. Each test uses
 * its own user id, 101 to 108, because tokens persist on the shared server across tests and
 * classes.
 */
package com.teldatro.sso.example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.teldatro.sso.api.TokenApi;
import com.teldatro.sso.model.BaseResult;
import com.teldatro.sso.model.DelUserTokenMo;
import com.teldatro.sso.model.ResetGroupIdMo;
import com.teldatro.sso.model.TokenCreateMo;
import com.teldatro.sso.model.TokenValue;

import feign.Request;

import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

class TokenApiTest extends SsoStubTest {

  /**
   * Feign's default timeouts, passed to every call whose signature takes options.
   */
  private static final Request.Options OPTIONS = new Request.Options();

  @Autowired
  private TokenApi tokenApi;

  /**
   * Holds the checks common to every new token: no error, the user id echoed back and an expiry
   * later than now. needRmLoginTypeTokenOld is 1 to drop older tokens of that login type, or 0 to
   * keep them.
   */
  private String create(int userId, int loginType, int needRmLoginTypeTokenOld) {
    TokenCreateMo mo = new TokenCreateMo();
    mo.setUserId(userId);
    mo.setLoginType(loginType);
    mo.setNeedRmLoginTypeTokenOld(needRmLoginTypeTokenOld);
    BaseResult<TokenValue> result = tokenApi.create(mo);
    assertFalse(result.getIsError());
    assertEquals(userId, result.getData().getUserId());
    assertTrue(result.getData().getTokenExpirationTimestamp() > System.currentTimeMillis());
    return result.getData().getToken();
  }

  /**
   * A token counts as live when parseToken answers without isError.
   */
  private boolean parses(String token) {
    return !tokenApi.parseToken(token, OPTIONS).getIsError();
  }

  @Test
  void createDropsOlderTokensOfTheLoginTypeOnlyWhenAsked() {
    String first = create(101, 1, 0);
    String second = create(101, 1, 0);
    assertTrue(parses(first));
    // With the flag at 1, both earlier type 1 tokens of user 101 must stop parsing, while the new
    // third one must still parse.
    String third = create(101, 1, 1);
    assertFalse(parses(first) || parses(second));
    assertTrue(parses(third));
  }

  @Test
  void parseTokenAndParseMcpTokenAnswerTheTokenValueOrInvalidToken() {
    String token = create(102, 1, 0);
    assertEquals(102, tokenApi.parseToken(token, OPTIONS).getData().getUserId());
    // parseMcpToken is expected to hand back the same token string that was created.
    assertEquals(token, tokenApi.parseMcpToken(token, OPTIONS).getData().getToken());
    BaseResult<TokenValue> unknown = tokenApi.parseToken("unknown", OPTIONS);
    assertTrue(unknown.getIsError());
    assertEquals(BaseResult.invalidToken().getCode(), unknown.getCode());
    assertTrue(tokenApi.parseMcpToken("unknown", OPTIONS).getIsError());
  }

  @Test
  void reFreshTokenReplacesTheToken() {
    String old = create(103, 1, 0);
    // The refresh must issue a different string, end the old token and carry the user id over to
    // the new one.
    TokenValue renewed = tokenApi.reFreshToken(old, OPTIONS).getData();
    assertNotEquals(old, renewed.getToken());
    assertFalse(parses(old));
    assertEquals(103, tokenApi.parseToken(renewed.getToken(), OPTIONS).getData().getUserId());
  }

  @Test
  void reFreshLogOutTimeMovesTheExpiryOfTheSameToken() throws InterruptedException {
    String token = create(104, 1, 0);
    long expiry = tokenApi.parseToken(token, OPTIONS).getData().getTokenExpirationTimestamp();
    // The 20 ms pause lets the clock advance, so the refreshed expiry must be strictly later while
    // the token string stays the same.
    Thread.sleep(20);
    TokenValue refreshed = tokenApi.reFreshLogOutTime(token, OPTIONS).getData();
    assertEquals(token, refreshed.getToken());
    assertTrue(refreshed.getTokenExpirationTimestamp() > expiry);
  }

  @Test
  void logOutAndLogOutByUserIdEndTheTokens() {
    String token = create(105, 1, 0);
    String other = create(105, 2, 0);
    // logOut must end only the login type 1 token given; logOutByUserId must then end the type 2
    // token as well.
    assertFalse(tokenApi.logOut(token, OPTIONS).getIsError());
    assertFalse(parses(token));
    assertTrue(parses(other));
    tokenApi.logOutByUserId(105, OPTIONS);
    assertFalse(parses(other));
  }

  @Test
  void resetGroupIdShowsInParseToken() {
    String token = create(106, 1, 0);
    ResetGroupIdMo mo = new ResetGroupIdMo();
    mo.setUserId(106);
    mo.setGroupId(9);
    assertFalse(tokenApi.resetGroupId(mo).getIsError());
    // The new group id must show on a token created before the reset.
    assertEquals(9, tokenApi.parseToken(token, OPTIONS).getData().getGroupId());
  }

  @Test
  void getTokenListAnswersTheLiveTokensOfOneLoginType() {
    create(107, 1, 0);
    create(107, 1, 0);
    create(107, 2, 0);
    // The two type 1 tokens count and the type 2 token does not. getData is cast because
    // getTokenList returns a raw BaseResult.
    assertEquals(2, ((List<?>) tokenApi.getTokenList(107, 1, OPTIONS).getData()).size());
  }

  @Test
  void deleteUserTokenDropsTheListedLoginTypes() {
    String web = create(108, 1, 0);
    String app = create(108, 2, 0);
    DelUserTokenMo mo = new DelUserTokenMo();
    mo.setUserId(108);
    // Only login type 1 is listed, so the web token must go and the app token must stay.
    mo.setLoginTypeList(Collections.singletonList(1));
    tokenApi.deleteUserToken(mo);
    assertFalse(parses(web));
    assertTrue(parses(app));
  }
}
