/*
 * Names the events passed to GoogleServiceCenter.doEvent: banner show, hide and z-order requests,
 * promo screens, store and share actions, leaderboard calls, reward, and the nine overlay
 * positions read as GRAVITY.
 */
package com.google.android.tools.myapi;

public enum EventEnum {
  EVENT_GAME_BANNER_VISIBLE,
  EVENT_GAME_BANNER_GONE,
  EVENT_GAME_SPLASH,
  EVENT_GAME_SPLASH_FIRST,
  
  EVENT_GAME_EXIT,
  EVENT_GAME_MORE,
  EVENT_GAME_RATE,
  EVENT_GAME_SHARE,
  
  EVENT_GAME_RESULT_ALL,
  EVENT_GAME_RESULT_ID,
  EVENT_GAME_RESULT_SUBMIT,
  
  EVENT_GAME_REWARD,
  
  EVENT_VIEW_GRAVITY_T_C,
  EVENT_VIEW_GRAVITY_C_C,
  EVENT_VIEW_GRAVITY_B_C,
  
  EVENT_VIEW_GRAVITY_T_L,
  EVENT_VIEW_GRAVITY_T_R,
  
  EVENT_VIEW_GRAVITY_C_L,
  EVENT_VIEW_GRAVITY_C_R,
  
  EVENT_VIEW_GRAVITY_B_L,
  EVENT_VIEW_GRAVITY_B_R,
  
  EVENT_BANNER_SET_INDEX_Z;
}
