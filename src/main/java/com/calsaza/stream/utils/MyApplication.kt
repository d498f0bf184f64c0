/*
 * Sets up process-wide state when the app starts. It records itself as a static instance, builds a
 * base URL from two decrypted host values and starts an image download. It then initializes
 * several libraries and the Koin modules, and finally starts the SDK with the saved language and
 * consent settings. The companion exposes the instance and the URL to code that has no Context.
 * Its non-null accessors throw if they are read before onCreate has set them.
 */
package com.calsaza.stream.utils

import android.app.Application
import android.content.Context
import androidx.annotation.Keep
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import com.gms.ads.vsdk.BluePlayer
import com.calsaza.stream.purplesdk.sdkcore.PurpleSDK
import com.calsaza.stream.purplesdk.sdkcore.getPurpleSdkKoinModule
import com.xplay.Decrypter
import com.xplay.Task.DownloadImageTask
import f7.AppLibrary
import ga.Reporter
import enums.PrefKey
import com.calsaza.stream.purplesdk.sdkdatabase.dao_builder.StreamDaoBuilder
import pk.ModuleProvider
import unnamed.hostdns

@Keep
class MyApplication : Application() {

    companion object {
        private const val TAG = "MyApplication"
        /**
         * Only onCreate assigns this, so it stays null until then; the getter is synchronized.
         */
        @get:Synchronized var instance: MyApplication? = null; private set
        @get:Synchronized var instanceUrl: String? = null; private set

        @JvmStatic
        @Keep
        @JvmName("fjaoiigjeusirgn")
        @Throws(Exception::class)
        fun fjaoiigjeusirgn(): String {
            // Builds the same string as instanceUrl but decrypts afresh on each call, passing any
            // exception from decryption to the caller.
            return Decrypter.decrypt(hostdns.panelurl()) + Decrypter.decrypt(hostdns.xplay())
        }

        val contextOrNull: Context? get() = instance
        val requiredContext: Context get() = instance!!
        /**
         * Uses applicationContext when it is not null and the instance itself otherwise; both
         * branches throw if instance is still null.
         */
        val applicationContextOrSelf: Context get() = if (instance!!.applicationContext != null) instance!!.applicationContext else instance!!
        @JvmStatic val appContext: Context get() = requiredContext
        val nonNullInstanceUrl: String get() = instanceUrl!!
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        downImage()
        instanceUrl = Decrypter.decrypt(hostdns.panelurl()) + Decrypter.decrypt(hostdns.xplay())
        BluePlayer(this, "purple")
        AppLibrary.init(this)
        // Must run before the AppSettings reads further down in this method.
        AppSettings.init(applicationContext)
        Reporter.initialize(this) {}
        startKoin {
            androidContext(this@MyApplication)
            modules(getPurpleSdkKoinModule(), ModuleProvider.appModule())
        }
        val appSettings = AppSettings()
        // While the parental lock is on, the SDK's lists leave out locked categories.
        StreamDaoBuilder.parentalLockOn = { appSettings.isParentalLockOn() }
        val languageCode = AppSettings.getString(PrefKey.KEY_CURRENT_LANGUAGE_CODE, AppConstants.DEFAULT_LANGUAGE_CODE)
        // Falls back to English when the stored code is not a known language
        val languageName = AppConstants.Language.values().firstOrNull { it.languageCode == languageCode }?.languageName ?: AppConstants.Language.LANGUAGE_ENGLISH.languageName
        // The second argument is true on every run except the first. User consent defaults to true
        // when it was never saved.
        PurpleSDK.initialize(
            this,
            !appSettings.isFirstRun(),
            languageName,
            AppSettings.getBoolean(PrefKey.KEY_USER_CONSENT, true)
        )
    }

    @Throws(Exception::class)
    fun downImage() {
        // Requests logo.php and bg.php under the same decrypted panel base that begins
        // instanceUrl.
        DownloadImageTask(
            this,
            arrayOf(Decrypter.decrypt(hostdns.panelurl()) + "logo.php", Decrypter.decrypt(hostdns.panelurl()) + "bg.php")
        ).execute()
    }
}
