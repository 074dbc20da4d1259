/*
 * A run-wide flag that init clears and FirstView sets once its screen has shown.
 */
package com.google.android.tools.data;

public class GameAction {
  /** Read by FirstView.showFirst. */
  public static boolean firstShown = false;

  public static void init() {
    firstShown = false;
  }
}
