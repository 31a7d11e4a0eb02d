/*
 * Holds the current user's id, name and group id as nullable object fields, null until set, and is
 * carried by ClientInfo.
 */
package com.teldatro.sso.web;

/**
 * UserPojo
 *
 * 当前用户
 */
public class UserPojo {

    private Integer userId;

    private String userName;

    private Integer groupId;

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public Integer getGroupId() {
        return groupId;
    }

    public void setGroupId(Integer groupId) {
        this.groupId = groupId;
    }

}
