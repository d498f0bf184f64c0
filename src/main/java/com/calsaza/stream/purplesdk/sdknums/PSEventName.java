/*
 * Names the events for dashboard, setting, playlist, data refresh and player.
 */
package com.calsaza.stream.purplesdk.sdknums;

public enum PSEventName {
    DASHBOARD,
    SETTING,
    PLAYLIST,
    REFRESH_DATA,
    PLAYER
}
