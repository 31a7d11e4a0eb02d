/*
 * Holds the request body that TokenApi.deleteUserToken posts: a user id plus a list of login type
 * codes.
 */
package com.teldatro.sso.model;

import java.util.List;

/**
 * <p> delete user token model info</p >
 *
 */
public class DelUserTokenMo {

  private Integer userId;
  /**
   * The list is stored and returned as the same reference, so changes a caller makes to it after
   * setting show through here.
   */
  private List<Integer> loginTypeList;

  public Integer getUserId() {
    return userId;
  }

  public void setUserId(Integer userId) {
    this.userId = userId;
  }

  public List<Integer> getLoginTypeList() {
    return loginTypeList;
  }

  public void setLoginTypeList(List<Integer> loginTypeList) {
    this.loginTypeList = loginTypeList;
  }

  @Override
  public String toString() {
    // The list prints through its own toString, and prints as null when unset.
    return "DelUserTokenMo{" + "userId=" + userId +
        ", loginTypeList=" + loginTypeList +
        '}';
  }
}
