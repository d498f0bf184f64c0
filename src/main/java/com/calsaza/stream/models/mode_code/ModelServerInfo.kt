/*
 * Gson fills these fields from JSON. When a key is missing, the defaults remain: an empty status
 * and expDate "0".
 */
package com.calsaza.stream.models.mode_code

import com.google.gson.annotations.SerializedName

/** The account of a code login (the connection's codeLoginData JSON, the panel's login answer). */
class ModelServerInfo {
    @SerializedName("user_info") var userInfo = UserInfo()

    class UserInfo {
        var status: String = ""
        @SerializedName("exp_date") var expDate: String = "0"
    }
}
