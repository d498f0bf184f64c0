/*
 * Empty abstract base type; LiveChannelWithEpgModel extends it.
 */
package com.calsaza.stream.purplesdk.sdkmodels;

public abstract class BaseModel {}
