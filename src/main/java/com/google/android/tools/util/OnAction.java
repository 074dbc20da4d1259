/*
 * Names the host's lifecycle steps, plus an exit step.
 */
package com.google.android.tools.util;

public enum OnAction {
  ON_START,
  ON_RESUME,
  ON_PAUSE,
  ON_STOP,
  ON_DESTROY,
  ON_ACTIVITY_RESULT,
  ON_EXIT;
}
