package com.teldatro.sso.model;

/**
 * <p> reset group id info: the user's tokens carry the new group id</p >
 *
 */
public class ResetGroupIdMo {

  private Integer userId;
  private Integer groupId;

  public Integer getUserId() {
    return userId;
  }

  public void setUserId(Integer userId) {
    this.userId = userId;
  }

  public Integer getGroupId() {
    return groupId;
  }

  public void setGroupId(Integer groupId) {
    this.groupId = groupId;
  }
}
