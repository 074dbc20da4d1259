/*
 * Read-only view over the parsed config JSON, in which missing keys give false for flags and an
 * empty string for names and ids.
 */
package com.google.android.tools.data;

import org.json.JSONArray;
import org.json.JSONObject;

public class GameConfig {
  private final JSONObject json;

  GameConfig(JSONObject json) {
    this.json = json;
  }

  boolean optBoolean(String name) {
    return json.optBoolean(name);
  }

  public String getGname() {
    return json.optString("gname", "");
  }

  /**
   * An index outside the gcenter array, or no array at all, also gives the empty string.
   */
  public String getGcenterById(int index) {
    JSONArray ids = json.optJSONArray("gcenter");
    return ids == null ? "" : ids.optString(index, "");
  }
}
