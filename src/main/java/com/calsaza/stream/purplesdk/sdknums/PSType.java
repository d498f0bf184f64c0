package com.calsaza.stream.purplesdk.sdknums;

public enum PSType {
    VABEN,
    HIBEN,
    VIBEN,
    NABEN,
    BABEN,
    INBEN,
    OPBEN
}
