/*
 * Loads native library lib on class initialization and declares native methods mapping strings to
 * byte keys.
 */
package com.solbebex.mikeherasimov.nouncraft.ui;

public class NativeBridge {
    static {
        System.loadLibrary("lib");
    }

  public final String value;
  
  public NativeBridge(String value) {
    this.value = value;
  }
  
  public native byte[] dictionaryKey(String key);
  public native byte[] prefixalKey(String key);
  public static native String getAlgorithm();
}
