/*
 * A plain mutable pair of strings, both empty until set.
 */
package com.calsaza.stream.models

/** A time zone of the settings' list: its id and its "GMT+hh:mm" offset. */
class SpinnerModel {
    var gmtName: String = ""
    var gmttime: String = ""
}
