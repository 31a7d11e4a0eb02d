package com.teldatro.sso.api;

import com.teldatro.sso.model.BaseResult;
import com.teldatro.sso.model.DeviceCollectMo;

import java.util.Set;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * <p> 本地黑名单设备管理接口</p >
 *
 */
@FeignClient(value = "teldatro-sso",url = "${LOCAL_CONTROL_URL:}" )
public interface DeviceBlackListApi {


  /**
   * <p> 增加黑名单设备信息</p >
   *
   * @param deviceCollectMo 设备信息
   * @return BaseResult
   */
  @PostMapping("/teldatro-sso/deviceBlackList/reported" )
  BaseResult<Boolean> reported(@RequestBody DeviceCollectMo deviceCollectMo);

  /**
   * <p> 获取所有的本地黑名单</p >
   *
   * @return BaseResult<Set < String>>
   */
  @GetMapping("/teldatro-sso/deviceBlackList/getDeviceBlackList" )
  BaseResult<Set<String>> getDeviceBlackList();


  /**
   * <p> 删除黑名单设备数据信息</p >
   *
   * @param deviceCollectMo 设备信息
   * @return BaseResult
   */
  @PostMapping("/teldatro-sso/deviceBlackList/remove" )
  BaseResult remove(@RequestBody DeviceCollectMo deviceCollectMo);

  /**
   * <p> 按mac查询上报日志</p >
   *
   * @param mac 设备mac
   * @return BaseResult<Set < String>>
   */
  @GetMapping("/teldatro-sso/deviceBlackList/reportedLog" )
  BaseResult<Set<String>> reportedLog(@RequestParam(value = "mac" ,required = true) String mac);

}
