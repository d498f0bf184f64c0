/*
 * Declares an empty final class with no fields or methods.
 */
package com.calsaza.stream.purplesdk.sdkdatabase.dao_builder;

public final class QueriesDump {}
