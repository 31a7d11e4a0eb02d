package com.teldatro.sso.model;

/**
 * <p> result of every SSO server call: isError, code, msg and the data</p >
 *
 */
public class BaseResult<T> {

  private boolean isError;
  private Integer code;
  private String msg;
  private T data;

  /**
   * <p> the answer to a missing, unknown or logged-out token</p >
   *
   * @return BaseResult
   */
  public static <T> BaseResult<T> invalidToken() {
    BaseResult<T> result = new BaseResult<>();
    result.setIsError(true);
    result.setCode(401);
    result.setMsg("invalid token");
    return result;
  }

  public boolean getIsError() {
    return isError;
  }

  public void setIsError(boolean isError) {
    this.isError = isError;
  }

  public Integer getCode() {
    return code;
  }

  public void setCode(Integer code) {
    this.code = code;
  }

  public String getMsg() {
    return msg;
  }

  public void setMsg(String msg) {
    this.msg = msg;
  }

  public T getData() {
    return data;
  }

  public void setData(T data) {
    this.data = data;
  }
}
