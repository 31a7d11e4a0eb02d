/*
 * Base of the example's integration tests: each subclass boots the example app on a random port.
 * SsoStubApplication starts once per JVM, since the static field outlives each test context, and
 * its actual port is published under both LOCAL_CONTROL_URL and project.sso-url.
 */
package com.teldatro.sso.example;

import com.teldatro.sso.stub.SsoStubApplication;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;

/**
 * <p> the example app, with the SSO server stand-in started once on a free port of localhost</p >
 *
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
abstract class SsoStubTest {

  private static ConfigurableApplicationContext sso;

  @DynamicPropertySource
  static void ssoUrl(DynamicPropertyRegistry registry) {
    if (sso == null) {
      sso = SpringApplication.run(SsoStubApplication.class, "--server.port=0");
    }
    // Port 0 lets the server take a free port, which Spring Boot then publishes as
    // local.server.port.
    String url = "http://localhost:" + sso.getEnvironment().getProperty("local.server.port");
    registry.add("LOCAL_CONTROL_URL", () -> url);
    registry.add("project.sso-url", () -> url);
  }
}
