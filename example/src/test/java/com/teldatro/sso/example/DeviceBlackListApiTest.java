/*
 * Calls the device blacklist paths through the DeviceBlackListApi Feign client. Reporting a mac is
 * expected to blacklist it and log the report. Remove is expected to take it off, and reportedLog
 * to list the reports of one mac.
 */
package com.teldatro.sso.example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.teldatro.sso.api.DeviceBlackListApi;
import com.teldatro.sso.model.DeviceCollectMo;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

class DeviceBlackListApiTest extends SsoStubTest {

  @Autowired
  private DeviceBlackListApi deviceBlackListApi;

  /**
   * Only the mac is set, the one field the blacklist calls are keyed on.
   */
  private DeviceCollectMo device(String mac) {
    DeviceCollectMo mo = new DeviceCollectMo();
    mo.setMac(mac);
    return mo;
  }

  @Test
  void reportedPutsTheDeviceOnTheBlackList() {
    // Each test uses its own mac, because the server from SsoStubTest keeps its lists for the
    // whole run.
    assertTrue(deviceBlackListApi.reported(device("00:00:00:00:00:01")).getData());
    assertTrue(deviceBlackListApi.getDeviceBlackList().getData().contains("00:00:00:00:00:01"));
  }

  @Test
  void removeTakesTheDeviceOffTheBlackList() {
    deviceBlackListApi.reported(device("00:00:00:00:00:02"));
    assertFalse(deviceBlackListApi.remove(device("00:00:00:00:00:02")).getIsError());
    assertFalse(deviceBlackListApi.getDeviceBlackList().getData().contains("00:00:00:00:00:02"));
  }

  @Test
  void reportedLogListsTheReportsOfOneMac() {
    deviceBlackListApi.reported(device("00:00:00:00:00:03"));
    deviceBlackListApi.reported(device("00:00:00:00:00:03"));
    deviceBlackListApi.reported(device("00:00:00:00:00:04"));
    // Two reports of ...03 are expected as two entries, and the report of ...04 must not be
    // counted with them.
    assertEquals(2, deviceBlackListApi.reportedLog("00:00:00:00:00:03").getData().size());
  }
}
