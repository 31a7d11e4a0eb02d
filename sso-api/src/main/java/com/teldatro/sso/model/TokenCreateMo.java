/*
 * Holds the request body that TokenApi.create posts, and create answers with a TokenValue.
 * loginType and userId start as null until set. needRmLoginTypeTokenOld starts at 0 and
 * isAccountUser at int's 0, so a caller that sets only user and login type still sends both flags
 * as 0.
 */
package com.teldatro.sso.model;

import java.io.Serializable;

/**
 * <p> token create info</p >
 *
 */
public class TokenCreateMo implements Serializable {

  /**
   * A fixed serialization id keeps Java-serialized instances readable between builds as long as
   * the fields stay compatible.
   */
  private static final long serialVersionUID = -3623953270433801469L;

  private Integer loginType;
  private Integer userId;
  // 需要踢掉loginType相同的旧token
  private Integer needRmLoginTypeTokenOld = 0;

  /**
   * This is a primitive int, so it can never be null and is sent as 0 unless set. TokenValue has a
   * field of the same name and type.
   */
  private int isAccountUser;

  public Integer getLoginType() {
    return loginType;
  }

  public void setLoginType(Integer loginType) {
    this.loginType = loginType;
  }

  public Integer getUserId() {
    return userId;
  }

  public void setUserId(Integer userId) {
    this.userId = userId;
  }

  public Integer getNeedRmLoginTypeTokenOld() {
    return needRmLoginTypeTokenOld;
  }

  /**
   * It accepts null, which replaces the 0 default, so the field is then sent as null rather than
   * 0.
   */
  public void setNeedRmLoginTypeTokenOld(Integer needRmLoginTypeTokenOld) {
    this.needRmLoginTypeTokenOld = needRmLoginTypeTokenOld;
  }

  public int getIsAccountUser() {
    return isAccountUser;
  }

  public void setIsAccountUser(int isAccountUser) {
    this.isAccountUser = isAccountUser;
  }

  @Override
  public String toString() {
    return "TokenCreateMo{" + "loginType=" + loginType +
        ", userId=" + userId +
        ", needRmLoginTypeTokenOld=" + needRmLoginTypeTokenOld +
        ", isAccountUser=" + isAccountUser +
        '}';
  }
}
