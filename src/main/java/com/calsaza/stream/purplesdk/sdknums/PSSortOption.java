/*
 * Lists sort orders, including the opposite orders AtoZ and ZtoA.
 */
package com.calsaza.stream.purplesdk.sdknums;

public enum PSSortOption {
    DEFAULT,
    RECENTLY_ADDED,
    RELEASE_DATE,
    AtoZ,
    ZtoA,
    RATING
}
