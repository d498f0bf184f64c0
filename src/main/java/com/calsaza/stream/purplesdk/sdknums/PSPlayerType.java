/*
 * Lists the player kinds, with DEFAULT beside three named players.
 */
package com.calsaza.stream.purplesdk.sdknums;

public enum PSPlayerType {
    DEFAULT,
    EXO,
    VLC,
    PURPLE
}
