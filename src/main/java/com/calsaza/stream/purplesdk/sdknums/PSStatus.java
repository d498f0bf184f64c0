/*
 * Declares four status constants with no fields or behaviour.
 */
package com.calsaza.stream.purplesdk.sdknums;

public enum PSStatus {
    BENSH,
    BENRE,
    BENFL,
    BENLO
}
