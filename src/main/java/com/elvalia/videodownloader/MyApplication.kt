/*
 * Sets up process-wide services once, when the app process starts: push messaging, cookies,
 * Firebase analytics, billing with a persisted subscription group, the trial promotion screen and
 * its remote config, app-open ads, crash routing, a disk-cached Picasso singleton and the Twitter
 * kit. The billing purchase check and the remote config fetch finish later and deliver their
 * results on the main thread. The billing, remote config and Picasso blocks catch their own
 * exceptions, so a failure there does not stop the remaining setup. Firebase is initialised before
 * any later step reads remote config.
 */
package com.elvalia.videodownloader

import analytics.lib.core.Analytics
import analytics.lib.core.AnalyticsEvent
import analytics.lib.core.AnalyticsParams
import analytics.lib.core.reporter.firebase.FirebaseReporter
import android.content.Context
import androidx.multidex.MultiDexApplication
import app.billing.BillingManager
import app.billing.sku.SubscriptionInfo
import app.errorreporter.ErrorReporter
import app.errorreporter.ErrorReporterListener
import app.files.core.cache.FileBox
import app.lib.filebox.core.FileBoxConfig
import app.image.ImageRequestHandler
import app.image.PicassoErrorListener
import app.image.PicassoHolder
import app.permission.BooleanPrefWriter
import app.promote.PromoteTrialConfig
import c.c.a.j_2
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.TaskExecutors
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import c.k.d.a.a.q_2
import c.k.d.a.a.s
import com.elvalia.adlib.AdAppOpen
import com.elvalia.billinglib.datasource.products.subscriptions.SubscriptionType
import com.elvalia.billinguilib.fragment.purchase.Feature
import com.elvalia.filebox.core.DirectoryType
import com.onesignal.OneSignal
import com.squareup.picasso.Picasso
import com.twitter.sdk.android.core.TwitterAuthConfig
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.net.CookieHandler
import java.net.CookieManager
import java.net.CookiePolicy
import java.util.concurrent.TimeUnit
import net.elvalia.analyticslib.EventType
import net.elvalia.analyticslib.ReporterType

class MyApplication : MultiDexApplication() {

    /**
     * on app create
     */
    override fun onCreate() {
        super.onCreate()
        OneSignal.initWithContext(this)
        OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID")
        j_2.c(this)
        // Installs a process-wide cookie store that accepts every cookie, so java.net HTTP
        // connections keep and resend cookies.
        CookieHandler.setDefault(CookieManager().apply { setCookiePolicy(CookiePolicy.ACCEPT_ALL) })
        // The default Firebase app must exist before FirebaseRemoteConfig.getInstance is called
        // further down.
        FirebaseApp.initializeApp(this)

        /**
         * load reporter
         */
        val reporterTypes = arrayOf(ReporterType.FIREBASE)
        // The application is set before any reporter is registered.
        Analytics.application = this
        for (reporterType in reporterTypes) {
            if (reporterType == ReporterType.FIREBASE) {
                // Only FIREBASE is in the array, so only one reporter is registered; any type
                // added to the array also needs its own branch here.
                Analytics.reporters[reporterType] = FirebaseReporter(this)
            }
        }

        val yearly = SubscriptionType.YEARLY
        val monthly = SubscriptionType.MONTHLY

        try {
            val billingManager = BillingManager.Companion(null).getInstance(this@MyApplication)

            val sharedPreferences = getSharedPreferences("subscription_group2", Context.MODE_PRIVATE)
            // Reads 0 when nothing is stored yet; 0 falls outside 1..4, so the first launch always
            // assigns a group.
            var group = sharedPreferences.getInt("group_id", 0)

            val subs1 = arrayOf("monthly2a", "yearly2a")
            val subs2 = arrayOf("monthly2b", "yearly2b")
            val subs3 = arrayOf("monthly2c", "yearly2c")
            val subs4 = arrayOf("monthly2d", "yearly2d")

            if (group !in 1..4) {
                // Picks a group in 1..4 from the clock, e.g. millis ending in 1003 gives 1003 % 4
                // = 3, so group 4; it is persisted so later launches keep it.
                group = (System.currentTimeMillis() % 4 + 1).toInt()
                sharedPreferences.edit().putInt("group_id", group).apply()

                // Logged only when a group is newly assigned, with item_id holding the group
                // number.
                Analytics.logEvent(
                    AnalyticsEvent(
                        EventType.SELECT_CONTENT, "", AnalyticsParams().apply {
                            paramMap["event_name"] = "subscription_group2"
                            paramMap["item_id"] = group.toString()
                        }, null
                    )
                )
            }

            try {
                // The group chooses the product pair, e.g. group 3 adds monthly2c as MONTHLY and
                // then yearly2c as YEARLY.
                val productInfoList = arrayListOf<SubscriptionInfo>().apply {
                    when (group) {
                        1 -> {
                            add(SubscriptionInfo(subs1[0], monthly))
                            add(SubscriptionInfo(subs1[1], yearly))
                        }
                        2 -> {
                            add(SubscriptionInfo(subs2[0], monthly))
                            add(SubscriptionInfo(subs2[1], yearly))
                        }
                        3 -> {
                            add(SubscriptionInfo(subs3[0], monthly))
                            add(SubscriptionInfo(subs3[1], yearly))
                        }
                        4 -> {
                            add(SubscriptionInfo(subs4[0], monthly))
                            add(SubscriptionInfo(subs4[1], yearly))
                        }
                        else -> {
                        }
                    }
                }
                billingManager.updateAppSubscriptions(productInfoList)
                // The check runs on the io scheduler, and BooleanPrefWriter receives the result on
                // the main thread.
                billingManager.isItemPurchased("")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(BooleanPrefWriter(this))
            } catch (exception: Exception) {
            }
        } catch (exception: Exception) {
        }

        /**
         * upgrade pro
         */
        val promoList = arrayListOf<Feature>()
        // The four features are stored in the order added here.
        promoList.add(
            Feature(
                R.drawable.sub1,
                getString(R.string.easy_to_use_subscription)
            )
        )
        promoList.add(
            Feature(
                R.drawable.sub2,
                getString(R.string.become_pro_subscription)
            )
        )
        promoList.add(
            Feature(
                R.drawable.sub3,
                getString(R.string.add_free_experience_subscription)
            )
        )
        promoList.add(
            Feature(
                R.drawable.sub4,
                getString(R.string.remove_ads)
            )
        )
        // These static values are set before the remote config fetch, whose completion handler
        // runs later.
        PromoteTrialConfig.mainImageRes = R.drawable.main
        PromoteTrialConfig.features = promoList
        PromoteTrialConfig.onBoardingItems = emptyList()
        try {
            val remoteConfig = FirebaseRemoteConfig.getInstance()
            remoteConfig.setDefaultsAsync(R.xml.remote_config_promote_trial)
            // The fetch is asynchronous; the listener receives the task whether the fetch
            // succeeded or failed.
            val fetchTask = remoteConfig.fetchAndActivate()
            val onComplete = OnCompleteListener<Boolean> { task ->
                PromoteTrialConfig.onRemoteConfigFetched(remoteConfig, this, task)
            }
            // registers the listener on the main-thread executor
            fetchTask.addOnCompleteListener(TaskExecutors.MAIN_THREAD, onComplete)
        } catch (exception: Exception) {
            // If remote config setup throws, a show interval of 2 is saved instead.
            PromoteTrialConfig.saveShowInterval(this, 2)
        }

        AdAppOpen(this)

        // Routes errors reported through ErrorReporter to CrashReporter.
        ErrorReporter.errorReporterListener = CrashReporter()

        // The custom instance is built only if the holder is still empty.
        if (PicassoHolder.picasso == null) {
            PicassoHolder.picasso = try {
                val directoryType = DirectoryType.EXTERNAL
                // Cache entries are kept for TimeUnit.DAYS.toMillis(7) = 604,800,000 ms in an
                // external "file_box" directory.
                val fileBoxConfig = FileBoxConfig(TimeUnit.DAYS.toMillis(7L), directoryType, "file_box", null)
                val imageRequestHandler = ImageRequestHandler(FileBox.getInstance(this, fileBoxConfig))
                val picasso = Picasso.Builder(applicationContext).addRequestHandler(imageRequestHandler)
                    .listener(PicassoErrorListener.INSTANCE).build()
                // Picasso throws IllegalStateException if a singleton is already set; the catch
                // then falls back to Picasso.get().
                Picasso.setSingletonInstance(picasso)
                picasso
            } catch (e: Exception) {
                // On any failure building the custom instance, the holder takes Picasso.get()
                // instead.
                Picasso.get()
            }
        }

        // The auth config is built from the consumer key and secret string resources.
        val twitterAuthConfig = TwitterAuthConfig(getString(R.string.twitter_consumer_key), getString(R.string.twitter_consumer_secret))
        val twitterConfig = s(applicationContext, null, twitterAuthConfig, null, null, null)
        // creates the Twitter kit singleton only once
        synchronized(q_2::class.java) {
            if (q_2.h == null) {
                q_2.h = q_2(twitterConfig)
            }
        }
    }

    /**
     * Routes the errors reported through ErrorReporter to j_2.b, the same target used at startup.
     */
    class CrashReporter : ErrorReporterListener {
        override fun report(th: Throwable) {
            j_2.b(th)
        }
    }
}
