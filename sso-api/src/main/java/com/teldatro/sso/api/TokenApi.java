package com.teldatro.sso.api;

import com.teldatro.sso.model.BaseResult;
import com.teldatro.sso.model.DelUserTokenMo;
import com.teldatro.sso.model.ResetGroupIdMo;
import com.teldatro.sso.model.TokenCreateMo;
import com.teldatro.sso.model.TokenValue;

import feign.Request;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * <p> token管理接口</p >
 *
 */
@FeignClient(value = "teldatro-sso",url = "${LOCAL_CONTROL_URL:}" )
public interface TokenApi {


  /**
   * <p> 创建token</p >
   *
   * @param tokenCreateMo token创建信息
   * @return BaseResult
   */
  @PostMapping("/teldatro-sso/token/create" )
  BaseResult<TokenValue> create(@RequestBody TokenCreateMo tokenCreateMo);


  /**
   * <p> 刷新token，返回结果里面包含新的token</p >
   *
   * @param token token
   * @return BaseResult
   */
  @GetMapping("/teldatro-sso/token/reFreshToken" )
  BaseResult<TokenValue> reFreshToken(@RequestParam(value = "token") String token, Request.Options options);


  /**
   * <p> 刷新退出时间，只会刷新退出时间，token不会刷新</p >

   * @param token token
   * @return BaseResult
   */
  @GetMapping("/teldatro-sso/token/reFreshLogOutTime" )
  BaseResult<TokenValue> reFreshLogOutTime(@RequestParam(value = "token") String token, Request.Options options);


  /**
   * <p> 登出</p >
   *
   * @param token token
   * @return BaseResult
   */
  @GetMapping("/teldatro-sso/token/logOutByToken" )
  BaseResult logOut(@RequestParam(value = "token") String token, Request.Options options);

  /**
   * <p> 根据用户id登出</p >
   *
   * @param userId 用户id
   * @return BaseResult
   */
  @GetMapping(value = "/teldatro-sso/token/logOutByUserId" )
  BaseResult logOutByUserId(@RequestParam(value = "userId" ) Integer userId, Request.Options options);

  /**
   * <p> 解析token</p >
   *
   * @param token token
   * @return BaseResult
   */
  @GetMapping(value = "/teldatro-sso/token/parseToken" )
  BaseResult<TokenValue> parseToken(@RequestParam(value = "token" ) String token, Request.Options options);


  /**
   * <p> 重置组织id信息</p >
   *
   * @param resetGroupIdMo 重置组织id信息
   * @return BaseResult
   */
  @PostMapping(value = "/teldatro-sso/token/resetGroupId" )
  BaseResult resetGroupId(@RequestBody ResetGroupIdMo resetGroupIdMo);


  /**
   * <p> 获得用户token信息</p >
   *
   * @param userId    用户id
   * @param loginType 登录类型
   * @return BaseResult
   */
  @GetMapping("/teldatro-sso/token/getTokenList" )
  BaseResult getTokenList(@RequestParam(value = "userId" ) Integer userId, @RequestParam(value = "loginType" ) Integer loginType, Request.Options options);


  /**
   * <p> 删除用户token信息</p >
   *
   * @param delUserTokenMo 删除用户token信息
   * @return BaseResult
   */
  @PostMapping("/teldatro-sso/token/deleteUserToken" )
  BaseResult deleteUserToken(@RequestBody DelUserTokenMo delUserTokenMo);

  /**
   * <p> 解析MCP token</p >
   *
   * @param token token
   * @return BaseResult<TokenValue>
   */
  @GetMapping("/teldatro-sso/token/parseMcpToken" )
  BaseResult<TokenValue> parseMcpToken(@RequestParam(value = "token" ) String token, Request.Options options);
}
