package com.calsaza.stream.models.mode_code

/** The account of a code login (the connection's codeLoginData JSON). */
class ModelServerInfo {
    var userInfo = UserInfo()

    class UserInfo {
        var status: String = ""
        var expDate: String = "0"
    }
}
