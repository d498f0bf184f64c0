package com.calsaza.stream.purplesdk.sdkmodels

/** A failed SDK request: the cause, when there is one, and a PSErrorCode value. */
class PSError(val throwable: Throwable?, val errorCode: Int)
