/*
 * Keeps the device blacklist and each mac's report lines in memory, every method holding the
 * object lock; reporting adds the mac, and reads answer copies of the sets.
 */
package com.teldatro.sso.stub;

import static com.teldatro.sso.stub.SsoStubApplication.error;
import static com.teldatro.sso.stub.SsoStubApplication.ok;

import com.teldatro.sso.api.DeviceBlackListApi;
import com.teldatro.sso.model.BaseResult;
import com.teldatro.sso.model.DeviceCollectMo;

import java.time.Instant;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p> stand-in of the SSO server's device blacklist paths: blacklist and reports are kept in memory</p >
 *
 */
@RestController
public class DeviceBlackListController implements DeviceBlackListApi {

  private final Set<String> blackList = new LinkedHashSet<>();
  private final Map<String, Set<String>> reportedLogs = new HashMap<>();

  @Override
  public synchronized BaseResult<Boolean> reported(DeviceCollectMo deviceCollectMo) {
    String mac = deviceCollectMo.getMac();
    if (!StringUtils.hasText(mac)) {
      return error("mac is required");
    }
    blackList.add(mac);
    reportedLogs.computeIfAbsent(mac, k -> new LinkedHashSet<>()).add(Instant.now() + " reported " + mac);
    return ok(true);
  }

  @Override
  public synchronized BaseResult<Set<String>> getDeviceBlackList() {
    return ok(new LinkedHashSet<>(blackList));
  }

  @Override
  public synchronized BaseResult<Boolean> remove(DeviceCollectMo deviceCollectMo) {
    return ok(blackList.remove(deviceCollectMo.getMac()));
  }

  @Override
  public synchronized BaseResult<Set<String>> reportedLog(String mac) {
    return ok(new LinkedHashSet<>(reportedLogs.getOrDefault(mac, Collections.emptySet())));
  }
}
