/*
 * Serves token calls from one in-memory map of token strings to values; every public method but
 * parseMcpToken holds the object lock, and parseMcpToken calls parseToken, which takes it.
 * liveToken and liveTokens first drop values whose token expiry has passed and update the surplus
 * times of the rest. store gives a value its token string and expiries two hours and seven days
 * ahead; reFreshToken removes the old key before storing under a new random one.
 */
package com.teldatro.sso.stub;

import static com.teldatro.sso.stub.SsoStubApplication.error;
import static com.teldatro.sso.stub.SsoStubApplication.ok;

import com.teldatro.sso.api.TokenApi;
import com.teldatro.sso.model.BaseResult;
import com.teldatro.sso.model.DelUserTokenMo;
import com.teldatro.sso.model.ResetGroupIdMo;
import com.teldatro.sso.model.TokenCreateMo;
import com.teldatro.sso.model.TokenValue;

import feign.Request;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.springframework.web.bind.annotation.RestController;

/**
 * <p> stand-in of the SSO server's token paths: tokens are kept in memory</p >
 *
 */
@RestController
public class TokenController implements TokenApi {

  private static final long TOKEN_MILLIS = 2 * 60 * 60 * 1000L;
  private static final long REFRESH_MILLIS = 7 * 24 * 60 * 60 * 1000L;

  private final Map<String, TokenValue> tokens = new LinkedHashMap<>();

  @Override
  public synchronized BaseResult<TokenValue> create(TokenCreateMo tokenCreateMo) {
    Integer userId = tokenCreateMo.getUserId();
    Integer loginType = tokenCreateMo.getLoginType();
    if (userId == null || loginType == null) {
      return error("userId and loginType are required");
    }
    if (Integer.valueOf(1).equals(tokenCreateMo.getNeedRmLoginTypeTokenOld())) {
      tokens.values().removeIf(t -> userId.equals(t.getUserId()) && loginType.equals(t.getLoginType()));
    }
    TokenValue value = new TokenValue().setUserId(userId).setLoginType(loginType)
        .setCreateAtTimestamp(System.currentTimeMillis());
    value.setIsAccountUser(tokenCreateMo.getIsAccountUser());
    return ok(store(value, UUID.randomUUID().toString()));
  }

  @Override
  public synchronized BaseResult<TokenValue> reFreshToken(String token, Request.Options options) {
    TokenValue value = liveToken(token);
    if (value == null) {
      return BaseResult.invalidToken();
    }
    tokens.remove(token);
    return ok(store(value, UUID.randomUUID().toString()));
  }

  @Override
  public synchronized BaseResult<TokenValue> reFreshLogOutTime(String token, Request.Options options) {
    TokenValue value = liveToken(token);
    return value == null ? BaseResult.invalidToken() : ok(store(value, token));
  }

  @Override
  public synchronized BaseResult logOut(String token, Request.Options options) {
    return liveToken(token) == null ? BaseResult.invalidToken() : ok(tokens.remove(token) != null);
  }

  @Override
  public synchronized BaseResult logOutByUserId(Integer userId, Request.Options options) {
    return ok(tokens.values().removeIf(t -> t.getUserId().equals(userId)));
  }

  @Override
  public synchronized BaseResult<TokenValue> parseToken(String token, Request.Options options) {
    TokenValue value = liveToken(token);
    return value == null ? BaseResult.invalidToken() : ok(value);
  }

  @Override
  public synchronized BaseResult resetGroupId(ResetGroupIdMo resetGroupIdMo) {
    if (resetGroupIdMo.getUserId() == null) {
      return error("userId is required");
    }
    liveTokens(resetGroupIdMo.getUserId()).forEach(t -> t.setGroupId(resetGroupIdMo.getGroupId()));
    return ok(true);
  }

  @Override
  public synchronized BaseResult getTokenList(Integer userId, Integer loginType, Request.Options options) {
    List<TokenValue> list = liveTokens(userId);
    list.removeIf(t -> !t.getLoginType().equals(loginType));
    return ok(list);
  }

  @Override
  public synchronized BaseResult deleteUserToken(DelUserTokenMo delUserTokenMo) {
    Integer userId = delUserTokenMo.getUserId();
    List<Integer> loginTypeList = delUserTokenMo.getLoginTypeList();
    if (userId == null || loginTypeList == null) {
      return error("userId and loginTypeList are required");
    }
    return ok(tokens.values().removeIf(t -> userId.equals(t.getUserId()) && loginTypeList.contains(t.getLoginType())));
  }

  @Override
  public BaseResult<TokenValue> parseMcpToken(String token, Request.Options options) {
    return parseToken(token, options);
  }

  /**
   * Gives the value a token and new expiry times from now, and keeps it.
   */
  private TokenValue store(TokenValue value, String token) {
    long now = System.currentTimeMillis();
    value.setToken(token).setTokenExpirationTimestamp(now + TOKEN_MILLIS).setRefreshExpirationTimestamp(now + REFRESH_MILLIS);
    tokens.put(token, value);
    return liveToken(token);
  }

  private TokenValue liveToken(String token) {
    liveTokens(null);
    return token == null ? null : tokens.get(token);
  }

  /**
   * Drops the expired tokens, sets the surplus times of the others, and answers those of the user
   * (of every user for null).
   */
  private List<TokenValue> liveTokens(Integer userId) {
    long now = System.currentTimeMillis();
    tokens.values().removeIf(t -> t.getTokenExpirationTimestamp() <= now);
    List<TokenValue> found = new ArrayList<>();
    for (TokenValue t : tokens.values()) {
      t.setTokenExpirationSurplusTimestamp(t.getTokenExpirationTimestamp() - now);
      t.setRefreshExpirationSurplusTimestamp(t.getRefreshExpirationTimestamp() - now);
      if (userId == null || userId.equals(t.getUserId())) {
        found.add(t);
      }
    }
    return found;
  }
}
