/*
 * Shares the window size, an 800 by 480 design size and a dp converter.
 */
package com.util;

import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.types.WYSize;
import com.wiyun.engine.utils.ResolutionIndependent;

public class T {
  /**
   * Captured once, at class load.
   */
  public static WYSize s = Director.getInstance().getWindowSize();
  
  // design size
  public static int SW = 800;
  public static int HW = 480;
  
  public static float DP(float f) {
    return ResolutionIndependent.resolveDp(f);
  }
}
