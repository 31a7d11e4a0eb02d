/*
 * Carries the token data that TokenApi's create, reFreshToken, reFreshLogOutTime, parseToken and
 * parseMcpToken return inside BaseResult. It is a plain holder of fields. Most setters return this
 * so a value can be built in one chain, but setIsAccountUser and the two Surplus setters return
 * void. Number and time fields are boxed and stay null until set, except isAccountUser, which
 * reads 0.
 */
package com.teldatro.sso.model;

import java.io.Serializable;

/**
 * <p> token model info</p >
 *
 */
public class TokenValue implements Serializable {

  /**
   * A fixed serialization id keeps Java-serialized instances readable between builds while the
   * field set stays compatible.
   */
  private static final long serialVersionUID = -3609898030503404872L;

  private Integer userId;
  private Integer groupId;
  private String userName;
  private Integer loginType;
  /**
   * The timestamp fields are boxed Longs, so code must check for null before unboxing them in
   * arithmetic or comparisons.
   */
  private Long tokenExpirationTimestamp;
  private Long refreshExpirationTimestamp;
  private Long createAtTimestamp;
  private String token;
  private Integer isAgency;
  private Long tokenExpirationSurplusTimestamp;
  private Long refreshExpirationSurplusTimestamp;
  /**
   * Unlike the other fields this one is primitive, so an unset value reads as 0 and can't be told
   * apart from an explicit 0.
   */
  private int isAccountUser;


  public int getIsAccountUser() {
    return isAccountUser;
  }

  /**
   * Returns void, so it can't appear inside a chain of the returning setters.
   */
  public void setIsAccountUser(int isAccountUser) {
    this.isAccountUser = isAccountUser;
  }

  public Integer getUserId() {
    return userId;
  }

  /**
   * Returns this so calls chain, e.g. new TokenValue().setUserId(7).setGroupId(3).setToken(t)
   * builds a value in one expression.
   */
  public TokenValue setUserId(Integer userId) {
    this.userId = userId;
    return this;
  }

  public Integer getLoginType() {
    return loginType;
  }

  public TokenValue setLoginType(Integer loginType) {
    this.loginType = loginType;
    return this;
  }

  public Long getTokenExpirationTimestamp() {
    return tokenExpirationTimestamp;
  }

  public TokenValue setTokenExpirationTimestamp(Long tokenExpirationTimestamp) {
    this.tokenExpirationTimestamp = tokenExpirationTimestamp;
    return this;
  }

  public Long getRefreshExpirationTimestamp() {
    return refreshExpirationTimestamp;
  }

  public TokenValue setRefreshExpirationTimestamp(Long refreshExpirationTimestamp) {
    this.refreshExpirationTimestamp = refreshExpirationTimestamp;
    return this;
  }

  public Long getCreateAtTimestamp() {
    return createAtTimestamp;
  }

  public TokenValue setCreateAtTimestamp(Long createAtTimestamp) {
    this.createAtTimestamp = createAtTimestamp;
    return this;
  }

  public String getToken() {
    return token;
  }

  public TokenValue setToken(String token) {
    this.token = token;
    return this;
  }

  public Integer getGroupId() {
    return groupId;
  }

  public TokenValue setGroupId(Integer groupId) {
    this.groupId = groupId;
    return this;
  }

  public String getUserName() {
    return userName;
  }

  public TokenValue setUserName(String userName) {
    this.userName = userName;
    return this;
  }

  public Integer getIsAgency() {
    return isAgency;
  }

  public TokenValue setIsAgency(Integer isAgency) {
    this.isAgency = isAgency;
    return this;
  }

  public Long getTokenExpirationSurplusTimestamp() {
    return tokenExpirationSurplusTimestamp;
  }

  /**
   * Returns void unlike most setters here, so it must be called as a separate statement after any
   * chain ends.
   */
  public void setTokenExpirationSurplusTimestamp(Long tokenExpirationSurplusTimestamp) {
    this.tokenExpirationSurplusTimestamp = tokenExpirationSurplusTimestamp;
  }

  public Long getRefreshExpirationSurplusTimestamp() {
    return refreshExpirationSurplusTimestamp;
  }

  /**
   * Also void, so it likewise can't sit inside a setter chain.
   */
  public void setRefreshExpirationSurplusTimestamp(Long refreshExpirationSurplusTimestamp) {
    this.refreshExpirationSurplusTimestamp = refreshExpirationSurplusTimestamp;
  }

  @Override
  public String toString() {
    // Prints every field, including the token text itself. String fields are wrapped in single
    // quotes, and unset boxed fields print as null.
    return "TokenValue{" + "userId=" + userId +
        ", groupId=" + groupId +
        ", userName='" + userName + '\'' +
        ", loginType=" + loginType +
        ", tokenExpirationTimestamp=" + tokenExpirationTimestamp +
        ", refreshExpirationTimestamp=" + refreshExpirationTimestamp +
        ", createAtTimestamp=" + createAtTimestamp +
        ", token='" + token + '\'' +
        ", isAgency=" + isAgency +
        ", tokenExpirationSurplusTimestamp=" + tokenExpirationSurplusTimestamp +
        ", refreshExpirationSurplusTimestamp=" + refreshExpirationSurplusTimestamp +
        ", isAccountUser=" + isAccountUser +
        '}';
  }
}
