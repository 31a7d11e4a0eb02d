package com.teldatro.sso.model;

/**
 * <p> device info, reported to and removed from the device blacklist by its mac</p >
 *
 */
public class DeviceCollectMo {

  private String mac;

  public String getMac() {
    return mac;
  }

  public void setMac(String mac) {
    this.mac = mac;
  }
}
