// Stand-in for Google Play Games (not served here, and a sign-in service): leaderboards are kept
// in this process, and their screens are Intents that name what they show.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;
import java.util.Map;

public final class Games {
  public static final Object API = new Object();

  public static final class Leaderboards {
    private static final Map<String, Long> BEST_SCORES = new HashMap<>();

    public static Intent getAllLeaderboardsIntent(GoogleApiClient client) {
      return new Intent("com.google.android.gms.games.VIEW_LEADERBOARDS");
    }

    public static Intent getLeaderboardIntent(GoogleApiClient client, String leaderboardId) {
      Intent intent = new Intent("com.google.android.gms.games.VIEW_LEADERBOARD_SCORES");
      intent.putExtra("leaderboard", leaderboardId);
      Long best = BEST_SCORES.get(leaderboardId);
      if (best != null) {
        intent.putExtra("score", best.longValue());
      }
      return intent;
    }

    public static void submitScore(GoogleApiClient client, String leaderboardId, long score) {
      if (!client.isConnected()) {
        throw new IllegalStateException("GoogleApiClient is not connected yet.");
      }
      Long best = BEST_SCORES.get(leaderboardId);
      // Higher is always better here; real leaderboards may rank lower scores first.
      if (best == null || score > best) {
        BEST_SCORES.put(leaderboardId, score);
      }
    }
  }
}
