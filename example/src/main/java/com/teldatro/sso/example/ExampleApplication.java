/*
 * A Spring Boot app that is also its own REST controller and MVC configurer. POST /login hands the
 * bound TokenCreateMo to the Feign TokenApi client and returns the SSO server's BaseResult
 * unchanged. GET /me returns the ClientInfo that Authenticator holds for the current request. The
 * AuthenticationInterceptor bean is registered for /me alone, so /login is reached without a
 * token.
 */
package com.teldatro.sso.example;

import com.teldatro.sso.api.TokenApi;
import com.teldatro.sso.interceptor.AuthenticationInterceptor;
import com.teldatro.sso.model.BaseResult;
import com.teldatro.sso.model.TokenCreateMo;
import com.teldatro.sso.model.TokenValue;
import com.teldatro.sso.web.Authenticator;
import com.teldatro.sso.web.ClientInfo;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Lazy;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.servlet.config.annotation.InterceptorRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

/**
 * <p> example host app: logs in through TokenApi, and answers the current client on a path that
 * the AuthenticationInterceptor guards</p >
 *
 */
@SpringBootApplication
@EnableFeignClients(basePackages = "com.teldatro.sso.api")
@RestController
public class ExampleApplication implements WebMvcConfigurer {

  // lazy: the Feign client needs Spring MVC's converters, which need this configurer
  @Autowired
  @Lazy
  private TokenApi tokenApi;

  public static void main(String[] args) {
    SpringApplication.run(ExampleApplication.class, args);
  }

  @Bean
  public AuthenticationInterceptor authenticationInterceptor() {
    return new AuthenticationInterceptor();
  }

  @Override
  public void addInterceptors(InterceptorRegistry registry) {
    // Only /me is matched, and /login must stay outside the pattern because it is where callers
    // get their token.
    registry.addInterceptor(authenticationInterceptor()).addPathPatterns("/me");
  }

  @PostMapping("/login")
  public BaseResult<TokenValue> login(TokenCreateMo tokenCreateMo) {
    return tokenApi.create(tokenCreateMo);
  }

  @GetMapping("/me")
  public ClientInfo me() {
    // AuthenticationInterceptorTest expects this to be the header's user, platform, locale and
    // time zone.
    return Authenticator.getInstance().getCurrentClient();
  }
}
