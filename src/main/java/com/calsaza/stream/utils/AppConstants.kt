/*
 * Gathers app-wide settings into one singleton object. A few mutable fields can be read and
 * overwritten by any code in the process. The rest are fixed timings, scales, page sizes, index
 * names, label strings, package names and resource-id arrays. Nothing here computes a value. Const
 * members are inlined into the code that reads them, so changing one means rebuilding its readers.
 * The settings icon and title arrays are parallel lists, and the nested Language enum maps display
 * names to two-letter codes.
 */
package com.calsaza.stream.utils

import com.calsaza.stream.R
import com.calsaza.stream.purplesdk.sdknums.PSPlayerType
import com.calsaza.stream.purplesdk.sdknums.PSStreamType

object AppConstants {
    /**
     * Mutable screen size in pixels, starting at the same 1920x1080 as DEFAULT_SCREEN_WIDTH and
     * DEFAULT_SCREEN_HEIGHT. Unlike those constants, these can be overwritten at run time, and the
     * new values are seen by every reader because the object has a single instance.
     */
    var screenHeight                              = 1080
    var screenWidth                               = 1920
    /**
     * Plain global switch starting at true; nothing in this object reads or changes it.
     */
    var enabled                                   = true

    /**
     * Starts at LIVE but is a var, so it holds whichever stream type was assigned last, shared by
     * all readers.
     */
    var streamType                                = PSStreamType.LIVE                           // Stream type
    /**
     * Null until some code assigns it, so readers must handle the null case.
     */
    var selectedUrl                               : String? = null
    /**
     * Holds the enum constant's name string, "EXO", rather than the enum itself, so it compares
     * with other name strings; it is a val because .name is not a compile-time constant.
     */
    val DEFAULT_PLAYER_NAME                       = PSPlayerType.EXO.name
    const val DEFAULT_SCREEN_WIDTH                = 1920
    const val DEFAULT_SCREEN_HEIGHT               = 1080
    /**
     * Plan keys are lowercase literals, and string equality is case-sensitive, so a plan string
     * matches only with exactly this spelling and case.
     */
    const val SIX_MONTH_PLAN                      = "sixmonth"
    const val YEARLY_PLAN                         = "yearly"
    const val LIFETIME_PLAN                       = "lifetime"
    /**
     * FIRST_VALUE, SECOND_VALUE and NOT_AVAILABLE_VALUE are plain val, not const, so they are read
     * through getters instead of being inlined.
     */
    val FIRST_VALUE                               = "1"
    val SECOND_VALUE                              = "2"
    val NOT_AVAILABLE_VALUE                       = "N/A"
    /**
     * Separators carry their own padding, two spaces on each side of the bullet and one around the
     * star, so text is joined with them directly.
     */
    const val SEPARATOR_BULLET                    = "  •  "
    const val SEPARATOR_STAR                      = " ⭐ "
    /**
     * Equal to what Boolean.toString() returns, so they match boolean values that were written out
     * as text.
     */
    const val TRUE_TEXT                           = "true"
    const val FALSE_TEXT                          = "false"
    /**
     * Filter, category and playlist labels are fixed English literals, not string resources, so
     * they stay the same whichever language is chosen.
     */
    const val FILTER_ALL                          = "All"
    const val FILTER_FAVORITES                    = "Favorites"
    const val FILTER_RECENT                       = "Recently Added"
    const val CATEGORY_TV                         = "TV"
    const val CATEGORY_MOBILE                     = "Mobile"
    const val CATEGORY_UNCATEGORIZED              = "Uncategorized"
    const val ADD_PLAYLIST_LABEL                  = "Add Playlist"
    const val RECORD_PLUGIN_PACKAGE               = "com.purple.video.record.plugin"
    const val MX_PLAYER_PACKAGE                   = "com.purple.mxplayer.plugin"
    /**
     * Must equal a languageCode in the Language enum below; here it matches LANGUAGE_ENGLISH.
     */
    const val DEFAULT_LANGUAGE_CODE               = "en"
    /**
     * Typed Int, unlike the Long millisecond values that follow, so passing it where a Long is
     * expected needs toLong().
     */
    const val DEFAULT_TIMEOUT_MS                  = 5000

    /**
     * Durations in milliseconds, typed Long. Several share a value: 500 ms appears three times and
     * 1000 ms twice. They stay separate names so one can change without moving the others.
     */
    const val ANIMATION_SHORT_MS                  = 700L
    const val ANIMATION_MEDIUM_MS                 = 1500L
    const val DELAY_HALF_SECOND_MS                = 500L
    const val DELAY_ONE_SECOND_MS                 = 1000L
    const val DELAY_TWO_SECONDS_MS                = 2000L
    const val REFRESH_INTERVAL_MS                 = 500L
    const val POLL_INTERVAL_MS                    = 500L
    const val RETRY_DELAY_MS                      = 1000L
    const val RETRY_TIMEOUT_MS                    = 10000L

    /**
     * Scale factors relative to SCALE_NORMAL of 1.0; for example, SCALE_LARGE turns a 100 px size
     * into 140 px.
     */
    const val SCALE_SMALL                         = 1.1f
    const val SCALE_MEDIUM                        = 1.2f
    const val SCALE_LARGE                         = 1.4f
    const val SCALE_NORMAL                        = 1.0f

    /**
     * Doubles, so combining them with Int or Float values needs an explicit conversion.
     */
    const val SCROLL_SPEED                        = 50.0
    const val SCROLL_DISTANCE                     = 50.0

    /**
     * PAGE_SIZE_MEDIUM and LIST_PAGE_SIZE are both 30 but independent, while GRID_PAGE_SIZE is 25.
     */
    const val PAGE_SIZE_SMALL                     = 20
    const val PAGE_SIZE_MEDIUM                    = 30

    /**
     * Same 10000 ms as RETRY_TIMEOUT_MS, kept as a separate name.
     */
    const val LONG_TIMEOUT_MS                     = 10000L

    /**
     * A Long sentinel of -1, so it compares with Long ids without conversion.
     */
    const val INVALID_ID                          = -1L
    /**
     * At 10 ms, far shorter than every other delay in this object.
     */
    const val SHORT_DELAY_MS                      = 10L
    const val LIST_PAGE_SIZE                      = 30
    const val GRID_PAGE_SIZE                      = 25

    /**
     * Each index name's value equals its suffix; tab names run from 0 to 12.
     */
    const val TAB_INDEX_0                         = 0
    const val TAB_INDEX_1                         = 1
    const val TAB_INDEX_2                         = 2
    const val TAB_INDEX_3                         = 3
    const val TAB_INDEX_4                         = 4
    const val TAB_INDEX_5                         = 5
    const val TAB_INDEX_6                         = 6
    const val TAB_INDEX_7                         = 7
    const val TAB_INDEX_8                         = 8
    const val TAB_INDEX_9                         = 9
    const val TAB_INDEX_10                        = 10
    const val TAB_INDEX_11                        = 11
    const val TAB_INDEX_12                        = 12

    /**
     * Setting positions 0 to 10 cover only the first 11 of the 18 entries in SETTING_ICONS and
     * SETTING_TITLES.
     */
    const val SETTING_INDEX_0                     = 0
    const val SETTING_INDEX_1                     = 1
    const val SETTING_INDEX_2                     = 2
    const val SETTING_INDEX_3                     = 3
    const val SETTING_INDEX_4                     = 4
    const val SETTING_INDEX_5                     = 5
    const val SETTING_INDEX_6                     = 6
    const val SETTING_INDEX_7                     = 7
    const val SETTING_INDEX_8                     = 8
    const val SETTING_INDEX_9                     = 9
    const val SETTING_INDEX_10                    = 10

    const val OPTION_INDEX_0                      = 0
    const val OPTION_INDEX_1                      = 1
    const val OPTION_INDEX_2                      = 2
    const val OPTION_INDEX_3                      = 3
    const val OPTION_INDEX_4                      = 4

    const val MENU_INDEX_0                        = 0
    const val MENU_INDEX_1                        = 1
    const val MENU_INDEX_2                        = 2
    const val MENU_INDEX_3                        = 3
    const val MENU_INDEX_4                        = 4
    const val MENU_INDEX_5                        = 5
    const val MENU_INDEX_6                        = 6
    const val MENU_INDEX_7                        = 7

    /**
     * Icon index names start at 8 and run to 17; this object defines none below 8.
     */
    const val ICON_INDEX_8                        = 8
    const val ICON_INDEX_9                        = 9
    const val ICON_INDEX_10                       = 10
    const val ICON_INDEX_11                       = 11
    const val ICON_INDEX_12                       = 12
    const val ICON_INDEX_13                       = 13
    const val ICON_INDEX_14                       = 14
    const val ICON_INDEX_15                       = 15
    const val ICON_INDEX_16                       = 16
    const val ICON_INDEX_17                       = 17

    /**
     * Five seconds, the same length as DEFAULT_TIMEOUT_MS but typed Long.
     */
    const val SNACKBAR_DURATION_MS                = 5000L

    /**
     * arrayOf gives a mutable array; val fixes only the reference, so any reader could still
     * replace an element. The same holds for the two settings arrays below.
     */
    val YOUTUBE_PACKAGES                          = arrayOf("com.google.android.youtube.tv",
                                                            "com.google.android.youtube",
                                                            "com.amazon.firetv.youtube")          // Apps/Packages for YouTube

    /**
     * Parallel with SETTING_TITLES: both hold 18 entries in the same order, so index i gives the
     * icon for title i. Adding, removing or reordering an entry in one array without the other
     * misaligns every later row. For example, index 11 pairs ic_setting_general_setting with
     * general_settings.
     */
    val SETTING_ICONS                             = arrayOf(R.drawable.ic_setting_account_info,
                                                            R.drawable.ic_setting_stream_format,
                                                            R.drawable.ic_setting_parental_control,
                                                            R.drawable.ic_setting_player_selection,
                                                            R.drawable.ic_setting_external_player,
                                                            R.drawable.ic_setting_time_format,
                                                            R.drawable.ic_setting_clear_cache,
                                                            R.drawable.ic_setting_change_language,
                                                            R.drawable.ic_setting_privacy_policy,
                                                            R.drawable.ic_setting_check_update,
                                                            R.drawable.ic_setting_speed_test,
                                                            R.drawable.ic_setting_general_setting,
                                                            R.drawable.ic_setting_refresh_data,
                                                            R.drawable.ic_setting_system_setting,
                                                            R.drawable.ic_setting_device_type,
                                                            R.drawable.ic_header_remove_ads,
                                                            R.drawable.ic_setting_user_consent,
                                                            R.drawable.ic_setting_user_feedback)// Settings icons

    /**
     * Int resource ids, which need a Context to turn into text in the current locale.
     */
    val SETTING_TITLES                            = arrayOf(R.string.account_info,
                                                            R.string.stream_format,
                                                            R.string.parental_control,
                                                            R.string.player_selection,
                                                            R.string.external_player,
                                                            R.string.time_format,
                                                            R.string.clear_cache,
                                                            R.string.change_language,
                                                            R.string.privacy_policy,
                                                            R.string.check_update,
                                                            R.string.speed_test,
                                                            R.string.general_settings,
                                                            R.string.refresh_data,
                                                            R.string.system_setting,
                                                            R.string.device_type,
                                                            R.string.remove_ads,
                                                            R.string.user_consent,
                                                            R.string.user_feedback)               // Settings titles

    /**
     * languageCode is the stored and compared value, and languageName is the display text.
     * MyApplication looks entries up by code, so a stored "fr" yields "French" and an unknown code
     * falls back to English. Codes must stay unique, since the lookup takes the first match.
     */
    enum class Language(val languageName: String, val languageCode: String) {
        LANGUAGE_ENGLISH("English", "en"),
        LANGUAGE_HINDI("Hindi", "hi"),
        LANGUAGE_GUJARATI("Gujarati","gu"),
        LANGUAGE_FRENCH("French", "fr"),
        LANGUAGE_SPANISH("Spanish", "es"),
        LANGUAGE_CHINESE("Chinese", "zh"),
        LANGUAGE_ARABIC("Arabic", "ar"),
        LANGUAGE_PORTUGUESE("Portuguese", "pt"),
        LANGUAGE_GERMAN("German", "de"),
        LANGUAGE_ROMANIAN("Romanian", "ro"),
        LANGUAGE_ITALIAN("Italian", "it"),
        LANGUAGE_DUTCH("Dutch", "nl"),
        LANGUAGE_CROATIAN("Croatian", "hr")
    }                                                                                             // Supported languages
}
