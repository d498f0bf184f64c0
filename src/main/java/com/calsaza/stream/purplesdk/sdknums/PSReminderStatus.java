/*
 * Lists reminder states, from DEFAULT and PENDING through to RECORDNOW.
 */
package com.calsaza.stream.purplesdk.sdknums;

public enum PSReminderStatus {
    DEFAULT,
    PENDING,
    WATCHED,
    MISSED,
    DISMISSED,
    RECORDNOW
}
