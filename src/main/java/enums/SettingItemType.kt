/*
 * Names each settings entry and pairs it with a fixed analytics string, written as the lowercase
 * form of the constant's name.
 */
package enums

/** The settings items in the order of AppConstants.SETTING_TITLES, with their analytics names. */
enum class SettingItemType(val analyticsName: String) {
    /**
     * Declaration order is each constant's ordinal, so inserting or moving one shifts every later
     * item against its position in AppConstants.SETTING_TITLES.
     */
    ACCOUNT_INFO("account_info"), STREAM_FORMAT("stream_format"), PARENTAL_CONTROL("parental_control"),
    PLAYER_SELECTION("player_selection"), EXTERNAL_PLAYER("external_player"), TIME_FORMAT("time_format"),
    CLEAR_CACHE("clear_cache"), CHANGE_LANGUAGE("change_language"), PRIVACY_POLICY("privacy_policy"),
    CHECK_UPDATE("check_update"), SPEED_TEST("speed_test"), GENERAL_SETTINGS("general_settings"),
    REFRESH_DATA("refresh_data"), SYSTEM_SETTING("system_setting"), DEVICE_TYPE("device_type"),
    REMOVE_ADS("remove_ads"), USER_CONSENT("user_consent"), USER_FEEDBACK("user_feedback")
}
