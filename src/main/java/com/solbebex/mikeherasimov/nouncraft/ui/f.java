package com.solbebex.mikeherasimov.nouncraft.ui;

public class f {
    static {
        System.loadLibrary("lib");
    }

  public final String value;
  
  public f(String value) {
    this.value = value;
  }
  
  public native byte[] a(String key);
  public native byte[] b(String key);
  public static native String c();
}
