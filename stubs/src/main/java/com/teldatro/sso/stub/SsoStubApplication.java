package com.teldatro.sso.stub;

import com.teldatro.sso.model.BaseResult;

import java.util.Collections;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * <p> STAND-IN of the SSO server, which is not part of this code: it serves every path of
 * TokenApi and DeviceBlackListApi from memory, for the tests and the example. Port 8081 unless
 * --server.port says otherwise.</p >
 *
 */
@SpringBootApplication
public class SsoStubApplication {

  public static void main(String[] args) {
    SpringApplication application = new SpringApplication(SsoStubApplication.class);
    application.setDefaultProperties(Collections.singletonMap("server.port", "8081"));
    application.run(args);
  }

  static <T> BaseResult<T> ok(T data) {
    BaseResult<T> result = new BaseResult<>();
    result.setCode(200);
    result.setMsg("success");
    result.setData(data);
    return result;
  }

  static <T> BaseResult<T> error(String msg) {
    BaseResult<T> result = new BaseResult<>();
    result.setIsError(true);
    result.setCode(400);
    result.setMsg(msg);
    return result;
  }
}
