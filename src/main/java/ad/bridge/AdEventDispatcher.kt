/*
 * Routes callbacks from many unrelated listener interfaces through one class: ad SDK banner,
 * interstitial, native, reward and video events, camera bitmap results, title-bar clicks, task
 * completion, altimeter steps, album renames, item clicks and OkHttp event-listener creation. Each
 * instance is fixed to one behaviour by the integer type chosen at construction, and target holds
 * the object that the callbacks cast and act on, so type and target must be paired to match or a
 * cast throws ClassCastException when the callback fires. Most ad callbacks build a SparseArray of
 * keys and values and pass it to a callback's apply, or tell a loader about success or failure.
 * Task callbacks count down a CountDownLatch made by the type-only constructor, and
 * createWithHandler builds a dispatcher whose list of PostTask is posted by postAll.
 */
package ad.bridge

import ad.AdLogger
import ad.listener.AdEventRouter

import adapter.OnItemClickListener

import adn.AdErrorWrapper
import adn.BannerAdItem
import adn.BannerAdWrapper
import adn.FeedAdHolder
import adn.FeedAdItem
import adn.InterstitialAdHolder
import adn.InterstitialAdItem
import adn.NativeAdItem
import adn.NativeAdLoader
import adn.RewardAdWrapper
import adn.VideoAdWrapper

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Handler
import android.util.SparseArray
import android.view.View
import android.widget.FrameLayout

import callback.AlbumTitleEditor
import callback.ShotCaptureHolder

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.W_2
import com.bytedance.msdk.adapter.gdt.base.proto.MediationBaseAdBridge
import com.bytedance.msdk.adapter.gdt.base.utils.MediationApiLog
import com.otaliastudios.cameraview.BitmapCallback
import com.qq.e.ads.banner2.UnifiedBannerADListener
import com.qq.e.ads.banner2.UnifiedBannerView
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
import com.qq.e.ads.nativ.NativeADEventListener
import com.qq.e.ads.nativ.NativeADMediaListener
import com.qq.e.ads.nativ.NativeADUnifiedListener
import com.qq.e.ads.nativ.NativeUnifiedADData
import com.qq.e.comm.listeners.ADRewardListener
import com.qq.e.comm.util.AdError
import com.stark.camera.kit.filter.PicPreviewActivity
import com.stark.camera.kit.height.AltimeterDefActivity
import com.stark.camera.kit.height.AltimeterStep
import com.stark.camera.kit.height.OnAltimeterStepListener
import com.stark.imgedit.ImgEditActivity
import com.stark.more.CommonMoreInfoActivity
import com.stark.picselect.activity.PictureSelectActivity
import com.stark.picselect.fragment.SelectPhotoFragment

import dialog.OnRenameListener

import flc.ast.activity.AlbumDetailsActivity
import flc.ast.activity.ShotActivity
import flc.ast.activity.ShotResultActivity

import handler.PostTask

import java.io.File
import java.util.ArrayList
import java.util.LinkedHashSet
import java.util.concurrent.CountDownLatch

import mediation.AdPlatformConfig
import mediation.BannerAdHolder
import mediation.NativeAdBridge
import mediation.RewardAdHolder
import mediation.VideoAdHolder

import okhttp3.Call
import okhttp3.EventListener
import okhttp3.Route

import splash.SplashAdLoader

import stark.common.basic.device.DeviceCheckUtil
import stark.common.core.appconfig.AppConfigManager
import stark.common.core.splash.ADBaseSplashActivity

import tasks.TaskCanceledListener
import tasks.TaskFailureListener
import tasks.TaskSuccessListener

import text.Strings

import titlebar.OnTitleBarClickListener

/**
 * Shared listener whose behaviour depends on [type]; [target] holds the object the callbacks act on.
 */
class AdEventDispatcher : OnTitleBarClickListener, BitmapCallback, TaskCanceledListener, TaskFailureListener,
    TaskSuccessListener, SplashAdLoader, NativeADEventListener, UnifiedBannerADListener, NativeADMediaListener,
    ADRewardListener, NativeADUnifiedListener, UnifiedInterstitialADListener, OnAltimeterStepListener,
    OnRenameListener, EventListener.Factory, OnItemClickListener {

    /**
     * Selects the branch each multi-role callback takes; it is a val, so one instance keeps one
     * role for its whole life. Branches in this class test 3, 6, 7, 8, 9, 10, 12, 13, 15, 19, 21,
     * 24 and 25, and else branches take every other value.
     */
    @JvmField
    val type: Int

    /**
     * The object the callbacks cast and act on. Its required runtime class depends on type, for
     * example BannerAdHolder for 7, BannerAdWrapper for 10 and a CountDownLatch for the task
     * callbacks. A wrong pairing is only detected when a callback runs.
     */
    @JvmField
    var target: Any? = null

    /**
     * The flag argument is not read; target stays null until the caller assigns it, as
     * createWithHandler does right after construction.
     */
    constructor(type: Int, flag: Boolean) {
        this.type = type
    }

    constructor(target: Any?, type: Int) {
        this.type = type
        this.target = target
    }

    /**
     * Type 24 gets an empty LinkedHashSet for removeRoute. Every other type gets a CountDownLatch
     * with count 1, so the first of onSuccess, onFailure or onCanceled releases any thread waiting
     * on it, and later countDown calls have no further effect.
     */
    constructor(type: Int) {
        this.type = type
        when (type) {
            24 -> target = LinkedHashSet<Route>()
            else -> target = CountDownLatch(1)
        }
    }

    /**
     * Fixes the role to type 0 and wraps the context in a ContextDelegate as the target.
     */
    constructor(context: Context) {
        this.type = 0
        this.target = ContextDelegate(context)
    }

    /**
     * Posts each PostTask in the target list to that task's own handler. The size is read once, so
     * tasks appended while the loop runs are not posted. target must be the ArrayList set up by
     * createWithHandler.
     */
    fun postAll() {
        val tasks = target as ArrayList<*>
        val size = tasks.size
        var i = 0
        while (i < size) {
            val task = tasks[i] as PostTask
            i++
            try {
                // A task whose post throws is skipped without a report, so the tasks after it in
                // the list are still posted.
                task.handler.post(task)
            } catch (e: Throwable) {
            }
        }
    }

    /**
     * Acts as a gate in front of another SplashAdLoader held in target, which does the real
     * loading.
     */
    override fun loadSplash(activity: ADBaseSplashActivity, container: FrameLayout, slotId: String?, callback: AdEventRouter) {
        val config = AppConfigManager.getInstance()
        // The real splash loader runs only when the app is not ad-free, splash is enabled and the
        // device passes the real-user check. Otherwise the flow continues at once through skipToMain,
        // so the caller is never left waiting.
        if (!config.isAdFree(activity) && config.isSplashEnabled() && DeviceCheckUtil.isRealUserDevice()) {
            (target as SplashAdLoader).loadSplash(activity, container, slotId, callback)
            // Returning here means skipToMain is called only on the bypass path and never after
            // the call has been delegated.
            return
        }
        callback.skipToMain()
    }

    /**
     * Counting down here, as onFailure and onSuccess also do, means a waiter on the latch is
     * released whichever way the task ends.
     */
    override fun onCanceled() {
        (target as CountDownLatch).countDown()
    }

    override fun onRename(newTitle: String?) {
        // The album folder is found by the title stored before this rename, so this must run
        // before AlbumDetailsActivity.albumDetailsTitle is overwritten below.
        val file = FileUtils.getFileByPath(PathUtils.getInternalAppFilesPath() + "/appMineAlbum/" + AlbumDetailsActivity.albumDetailsTitle)
        // The folder is renamed only when it exists, the new title is not blank and the name
        // actually changes.
        if (file != null && file.exists() && !StringUtils.isSpace(newTitle) && newTitle != file.name) {
            // The new folder stays in the same parent. For example, parent ".../appMineAlbum" and
            // newTitle "Trip" give ".../appMineAlbum/Trip".
            val newFile = File(Strings.join(StringBuilder().append(file.parent), File.separator, newTitle))
            // An existing folder with the new name is never overwritten. The rename is then
            // skipped, but the title below is still updated.
            if (!newFile.exists()) {
                file.renameTo(newFile)
            }
        }
        // Runs whether or not the folder was renamed, including for a blank or null newTitle, so
        // the stored title can differ from the folder name on disk.
        AlbumDetailsActivity.albumDetailsTitle = newTitle
        // target must be an AlbumTitleEditor whose activity shows the title being edited.
        val editor = target as AlbumTitleEditor
        editor.activity.mDataBinding.tvTitle.setText(AlbumDetailsActivity.albumDetailsTitle)
        W_2.a(2131755710)
        // Sent after the title is stored, so receivers registered for this action see the new
        // title.
        editor.activity.sendBroadcast(Intent("sample.broadcast.albumChange"))
    }

    /**
     * Every OkHttp Call gets the same EventListener instance from target, so that one listener
     * receives events from all calls made through this factory.
     */
    override fun create(call: Call): EventListener {
        return target as EventListener
    }

    /**
     * Reports whatever the wrapped loader in target reports.
     */
    override fun isEnabled(): Boolean {
        return (target as SplashAdLoader).isEnabled()
    }

    /**
     * Releases the latch on failure, so a waiting thread does not block forever when the task
     * fails.
     */
    override fun onFailure(e: Exception) {
        (target as CountDownLatch).countDown()
    }

    /**
     * Type 25 refreshes positions in PictureSelectActivity and ignores the clicked position. Every
     * other type opens the preview at the clicked position through the fragment's host activity,
     * which must be a PictureSelectActivity.
     */
    override fun onItemClick(position: Int, item: Any?) {
        when (type) {
            25 -> {
                (target as PictureSelectActivity).refreshAllPosition()
                return
            }
            else -> {
                ((target as SelectPhotoFragment).activity as PictureSelectActivity).goPreview(2, position)
                return
            }
        }
    }

    /**
     * Synchronized on this dispatcher, so concurrent removals do not interleave on the
     * LinkedHashSet. It is only valid for type 24, and removing a route that is not present
     * changes nothing.
     */
    @Synchronized
    fun removeRoute(route: Route) {
        @Suppress("UNCHECKED_CAST")
        (target as LinkedHashSet<Route>).remove(route)
    }

    /**
     * Each of the three known steps sets its own image. Any other step value leaves the current
     * image unchanged.
     */
    override fun onStepChanged(step: AltimeterStep) {
        val activity = target as AltimeterDefActivity
        if (step == AltimeterStep.GROUND) {
            activity.mDataBinding.ivStep.setImageResource(2131231236)
            return
        }
        if (step == AltimeterStep.BOTTOM) {
            activity.mDataBinding.ivStep.setImageResource(2131231234)
            return
        }
        if (step == AltimeterStep.TOP) {
            activity.mDataBinding.ivStep.setImageResource(2131231235)
        }
    }

    /**
     * Type 6 notifies the NativeAdBridge, type 7 forwards the event to the holder's mGMAd, and
     * types 10 and 15 forward it to the item's callback. Type 13 and every other type notify the
     * native or feed item directly.
     */
    override fun onADClicked() {
        when (type) {
            6 -> {
                (target as NativeAdBridge).notifyOnClickAd()
                return
            }
            7 -> {
                // The holder is used through its MediationBaseAdBridge type to reach mGMAd. When
                // mGMAd is null the click is not forwarded.
                val bridge: MediationBaseAdBridge = target as BannerAdHolder
                if (bridge.mGMAd != null) {
                    val array = SparseArray<Any>()
                    com.huawei.hms.ads.EventArrays.putEvent(1009, array, -99999987, -99999985, Void::class.java)
                    bridge.mGMAd.apply(array)
                }
                return
            }
            10 -> {
                AdLogger.debug("onADClicked ")
                val item = (target as BannerAdWrapper).bannerItem
                // bannerItem is created in onADReceive. Before that it is null, so a click that
                // arrives earlier is dropped.
                if (item != null && item.callback != null) {
                    val array = SparseArray<Any?>()
                    com.huawei.hms.ads.EventArrays.putEvent(60004, array, -99999987, -99999985, Void::class.java)
                    item.callback.apply(array)
                }
                return
            }
            13 -> {
                AdLogger.debug("onADClicked")
                (target as NativeAdItem).notifyClicked()
                return
            }
            15 -> {
                AdLogger.debug("onADClicked")
                // interstitialItem is created in onADReceive, so a click arriving before it is not
                // reported.
                val item = (target as InterstitialAdHolder).interstitialItem
                if (item != null && item.callback != null) {
                    val array = SparseArray<Any?>()
                    com.huawei.hms.ads.EventArrays.putEvent(60004, array, -99999987, -99999985, Void::class.java)
                    item.callback.apply(array)
                }
                return
            }
            else -> {
                AdLogger.debug("onADClicked")
                (target as FeedAdItem).notifyClicked()
                return
            }
        }
    }

    /**
     * Only types 7 and 10 have their own branches. Every other type falls to the interstitial
     * path, so its target must be an InterstitialAdHolder.
     */
    override fun onADClosed() {
        when (type) {
            7 -> {
                val bridge: MediationBaseAdBridge = target as BannerAdHolder
                if (bridge.mGMAd != null) {
                    val array = SparseArray<Any>()
                    com.huawei.hms.ads.EventArrays.putEvent(1014, array, -99999987, -99999985, Void::class.java)
                    bridge.mGMAd.apply(array)
                }
                return
            }
            10 -> {
                AdLogger.debug("onADClosed ")
                val item = (target as BannerAdWrapper).bannerItem
                if (item != null && item.callback != null) {
                    val array = SparseArray<Any?>()
                    com.huawei.hms.ads.EventArrays.putEvent(60006, array, -99999987, -99999985, Void::class.java)
                    item.callback.apply(array)
                }
                return
            }
            else -> {
                AdLogger.debug("onADClose")
                val item = (target as InterstitialAdHolder).interstitialItem
                if (item != null && item.callback != null) {
                    val array = SparseArray<Any?>()
                    com.huawei.hms.ads.EventArrays.putEvent(60006, array, -99999987, -99999985, Void::class.java)
                    item.callback.apply(array)
                }
                return
            }
        }
    }

    /**
     * Ignored for every type; within this class, ad failures are only reported through onNoAD and
     * onVideoError.
     */
    override fun onADError(e: AdError?) {
    }

    /**
     * Type 6 notifies the NativeAdBridge. Type 13 and every other type forward the exposure to the
     * native or feed item's callback when that callback is set.
     */
    override fun onADExposed() {
        when (type) {
            6 -> {
                (target as NativeAdBridge).notifyOnShowAd()
                return
            }
            13 -> {
                AdLogger.debug("onADExposed")
                val item = target as NativeAdItem
                if (item.callback != null) {
                    val array = SparseArray<Any?>()
                    com.huawei.hms.ads.EventArrays.putEvent(60009, array, -99999987, -99999985, Void::class.java)
                    item.callback.apply(array)
                }
                return
            }
            else -> {
                AdLogger.debug("onADExposed")
                val item = target as FeedAdItem
                if (item.callback != null) {
                    val array = SparseArray<Any?>()
                    com.huawei.hms.ads.EventArrays.putEvent(60009, array, -99999987, -99999985, Void::class.java)
                    item.callback.apply(array)
                }
                return
            }
        }
    }

    /**
     * For items and wrappers this sends the same event code as onADExposed, so the two exposure
     * callbacks reach a callback in the same form. Type 7 instead forwards to mGMAd, and every
     * type other than 7 and 10 needs an InterstitialAdHolder target.
     */
    override fun onADExposure() {
        when (type) {
            7 -> {
                val bridge: MediationBaseAdBridge = target as BannerAdHolder
                if (bridge.mGMAd != null) {
                    val array = SparseArray<Any>()
                    com.huawei.hms.ads.EventArrays.putEvent(1008, array, -99999987, -99999985, Void::class.java)
                    bridge.mGMAd.apply(array)
                }
                return
            }
            10 -> {
                AdLogger.debug("onADExposure ")
                val item = (target as BannerAdWrapper).bannerItem
                if (item != null && item.callback != null) {
                    val array = SparseArray<Any?>()
                    com.huawei.hms.ads.EventArrays.putEvent(60009, array, -99999987, -99999985, Void::class.java)
                    item.callback.apply(array)
                }
                return
            }
            else -> {
                AdLogger.debug("onADExposure")
                val item = (target as InterstitialAdHolder).interstitialItem
                if (item != null && item.callback != null) {
                    val array = SparseArray<Any?>()
                    com.huawei.hms.ads.EventArrays.putEvent(60009, array, -99999987, -99999985, Void::class.java)
                    item.callback.apply(array)
                }
                return
            }
        }
    }

    /**
     * Same three-way split as onADClosed: mediation ad for 7, banner item for 10 and interstitial
     * item for every other type, each skipped while its receiver is null.
     */
    override fun onADLeftApplication() {
        when (type) {
            7 -> {
                val bridge: MediationBaseAdBridge = target as BannerAdHolder
                if (bridge.mGMAd != null) {
                    val array = SparseArray<Any>()
                    com.huawei.hms.ads.EventArrays.putEvent(1016, array, -99999987, -99999985, Void::class.java)
                    bridge.mGMAd.apply(array)
                }
                return
            }
            10 -> {
                AdLogger.debug("onADLeftApplication ")
                val item = (target as BannerAdWrapper).bannerItem
                if (item != null && item.callback != null) {
                    val array = SparseArray<Any?>()
                    com.huawei.hms.ads.EventArrays.putEvent(60012, array, -99999987, -99999985, Void::class.java)
                    item.callback.apply(array)
                }
                return
            }
            else -> {
                AdLogger.debug("onADLeftApplication")
                val item = (target as InterstitialAdHolder).interstitialItem
                if (item != null && item.callback != null) {
                    val array = SparseArray<Any?>()
                    com.huawei.hms.ads.EventArrays.putEvent(60012, array, -99999987, -99999985, Void::class.java)
                    item.callback.apply(array)
                }
                return
            }
        }
    }

    /**
     * Wraps each NativeUnifiedADData in a NativeAdItem for type 12 or a FeedAdItem for other
     * types, then sends the whole list under key 50015. With a null list or no callback nothing is
     * sent, so the caller hears neither success nor failure. An empty list sends an empty items
     * list.
     */
    override fun onADLoaded(list: List<NativeUnifiedADData>?) {
        when (type) {
            12 -> {
                AdLogger.debug("onADLoaded native list = $list list.size = ${list?.size ?: 0}")
                val loader = target as NativeAdLoader
                if (loader.callback != null && list != null) {
                    val array = SparseArray<Any?>()
                    array.put(-99999987, 60000)
                    array.put(-99999985, null)
                    // Capacity matches the input, so three loaded ads give three items without
                    // resizing.
                    val items = ArrayList<Any>(list.size)
                    for (data in list) {
                        val item = NativeAdItem()
                        item.isShown = false
                        // Each item gets its own router built with type 14 and starts unshown, so
                        // events for one ad are kept apart from those of the others.
                        item.eventRouter = AdEventRouter(item, 14)
                        item.adData = data
                        items.add(item)
                    }
                    array.put(50015, items)
                    loader.callback.apply(array)
                }
                return
            }
            else -> {
                AdLogger.debug("onADLoaded native list = $list list.size = ${list?.size ?: 0}")
                val holder = target as FeedAdHolder
                if (holder.callback != null && list != null) {
                    val array = SparseArray<Any?>()
                    val items = ArrayList<Any>(list.size)
                    for (data in list) {
                        val item = FeedAdItem()
                        item.isShown = false
                        // Feed items get a router built with type 17 instead of 14.
                        item.eventRouter = AdEventRouter(item, 17)
                        item.adData = data
                        items.add(item)
                    }
                    array.put(50015, items)
                    // The keys go in a different order from the type 12 branch, but SparseArray
                    // keeps entries sorted by key, so both branches send arrays of the same shape.
                    array.put(-99999987, 60000)
                    array.put(-99999985, null)
                    holder.callback.apply(array)
                }
                return
            }
        }
    }

    /**
     * Has no type check, so any dispatcher that receives this callback must hold an
     * InterstitialAdHolder.
     */
    override fun onADOpened() {
        AdLogger.debug("onADOpened")
        val item = (target as InterstitialAdHolder).interstitialItem
        if (item != null && item.callback != null) {
            val array = SparseArray<Any?>()
            com.huawei.hms.ads.EventArrays.putEvent(60011, array, -99999987, -99999985, Void::class.java)
            item.callback.apply(array)
        }
    }

    override fun onADReceive() {
        when (type) {
            7 -> {
                // handled is shared with onNoAD, so only the first of success or failure is
                // reported to the loader and later calls are ignored.
                val holder = target as BannerAdHolder
                // Only the first load result is reported
                if (!holder.handled) {
                    holder.handled = true
                    val bannerView: UnifiedBannerView? = holder.bannerView
                    val config: AdPlatformConfig = holder.config
                    if (bannerView != null) {
                        // Client bidding reports the price, and any non-positive ECPM becomes 0.0;
                        // for example -1 gives 0.0 and 350 gives 350.0. Multi bidding reports a
                        // level instead. Otherwise no price is set, and success is reported in
                        // every case.
                        if (config.loader.isClientBidding()) {
                            val ecpm = holder.bannerView.getECPM()
                            holder.setCpm(if (ecpm > 0) ecpm.toDouble() else 0.0)
                        } else if (config.loader.isMultiBidding()) {
                            holder.setCpmLevel(holder.bannerView.getECPMLevel())
                        }
                    }
                    config.loader.notifyAdSuccess(holder, holder.mGMAd)
                }
                return
            }
            10 -> {
                AdLogger.debug("onADReceive")
                val wrapper = target as BannerAdWrapper
                if (wrapper.callback != null) {
                    val bannerView: UnifiedBannerView? = wrapper.bannerView
                    if (bannerView != null) {
                        // A fresh BannerAdItem replaces any earlier one on every receive while
                        // bannerView is set. If bannerView is null, the previous bannerItem,
                        // possibly null, is sent under key 50005.
                        val item = BannerAdItem()
                        item.bannerView = bannerView
                        wrapper.bannerItem = item
                    }
                    val array = SparseArray<Any?>()
                    array.put(-99999987, 60008)
                    array.put(-99999985, null)
                    array.put(50005, wrapper.bannerItem)
                    wrapper.callback.apply(array)
                }
                return
            }
            else -> {
                AdLogger.debug("adn onADReceive")
                val holder = target as InterstitialAdHolder
                if (holder.callback != null) {
                    // The interstitial item is created only once and then reused, so the click,
                    // close and exposure callbacks all look up the same item.
                    if (holder.interstitialItem == null) {
                        val interstitialAd: UnifiedInterstitialAD? = holder.interstitialAd
                        val item = InterstitialAdItem()
                        item.interstitialAd = interstitialAd
                        holder.interstitialItem = item
                    }
                    val array = SparseArray<Any?>()
                    array.put(-99999987, 60008)
                    array.put(-99999985, null)
                    array.put(50005, holder.interstitialItem)
                    holder.callback.apply(array)
                }
                return
            }
        }
    }

    override fun onADStatusChanged() {
    }

    /**
     * Type 3 closes the shot dialog, stores the bitmap in ShotResultActivity's static field before
     * starting that activity, and then opens it. Every other type shows the result in
     * PicPreviewActivity.
     */
    override fun onBitmapReady(shotResultBitmap: Bitmap?) {
        when (type) {
            3 -> {
                val holder = target as ShotCaptureHolder
                (holder.activity as ShotActivity).dismissDialog()
                ShotResultActivity.shotResultBitmap = shotResultBitmap
                (holder.activity as ShotActivity).startActivity(ShotResultActivity::class.java)
                return
            }
            else -> {
                val watermarkBitmap = PicPreviewActivity.watermarkBitmap
                val activity = target as PicPreviewActivity
                // Without a watermark the camera bitmap is shown and kept as it is.
                if (watermarkBitmap == null) {
                    activity.mDataBinding.ivImage.setImageBitmap(shotResultBitmap)
                    activity.mRetBitmap = shotResultBitmap
                } else {
                    // Draw the watermark onto a mutable copy at its relative position
                    val bitmap = shotResultBitmap!!.copy(Bitmap.Config.ARGB_8888, true)
                    val canvas = Canvas(bitmap)
                    // The rates are multiplied by the photo size. For example, width 1000 and rate
                    // 0.25 place the watermark's left edge at 250 px.
                    val left = bitmap.width * PicPreviewActivity.watermarkLeftRate
                    val top = bitmap.height * PicPreviewActivity.watermarkTopRate
                    canvas.drawBitmap(PicPreviewActivity.watermarkBitmap, left, top, null)
                    activity.mDataBinding.ivImage.setImageBitmap(bitmap)
                    activity.mRetBitmap = bitmap
                }
                return
            }
        }
    }

    /**
     * Type 19 goes back from CommonMoreInfoActivity. Every other type goes back from
     * ImgEditActivity.
     */
    override fun onLeftClick(view: View?) {
        when (type) {
            19 -> {
                (target as CommonMoreInfoActivity).onBackPressed()
                return
            }
            else -> {
                (target as ImgEditActivity).onBackPressed()
                return
            }
        }
    }

    /**
     * Type 7 reports failure once through the handled flag, using code -1 and a fixed fallback
     * message when the error is null. Types 10 and the default delegate to static notifyLoadFailed
     * helpers. Types 12 and 15 send event 60001 with an AdErrorWrapper under key 50006, built even
     * when e is null.
     */
    override fun onNoAD(e: AdError?) {
        when (type) {
            7 -> {
                val holder = target as BannerAdHolder
                if (!holder.handled) {
                    holder.handled = true
                    holder.config.loader.notifyAdFailed(
                        if (e != null) e.errorCode else -1,
                        if (e != null) e.errorMsg else "\u4f4d\u7f6e\u9519\u8bef"
                    )
                }
                return
            }
            10 -> {
                AdLogger.debug("onNoAD adError = $e")
                BannerAdWrapper.notifyLoadFailed(target as BannerAdWrapper, e)
                return
            }
            12 -> {
                AdLogger.debug("onNoAD adError = $e")
                val loader = target as NativeAdLoader
                if (loader.callback != null) {
                    val array = SparseArray<Any?>()
                    array.put(-99999987, 60001)
                    array.put(-99999985, null)
                    array.put(50006, AdErrorWrapper(e))
                    loader.callback.apply(array)
                }
                return
            }
            15 -> {
                AdLogger.debug("adnOnError adError = $e")
                val holder = target as InterstitialAdHolder
                if (holder.callback != null) {
                    val array = SparseArray<Any?>()
                    array.put(-99999987, 60001)
                    array.put(-99999985, null)
                    array.put(50006, AdErrorWrapper(e))
                    holder.callback.apply(array)
                }
                return
            }
            else -> {
                AdLogger.debug("onNoAD adError = $e")
                FeedAdHolder.notifyLoadFailed(target as FeedAdHolder, e)
                return
            }
        }
    }

    override fun onRenderFail() {
    }

    override fun onRenderSuccess() {
    }

    /**
     * Type 9 sends a reward event to mGMAd with true under 8017, the amount under 8018 and the
     * name under 8019. Every other type forwards the SDK's raw map under key 50010 to the
     * wrapper's callback.
     */
    override fun onReward(map: Map<String, Any>?) {
        when (type) {
            9 -> {
                MediationApiLog.i("TMe", "GdtFullVideoLoader onRewardVerify")
                val bridge: MediationBaseAdBridge = target as RewardAdHolder
                if (bridge.mGMAd != null) {
                    val array = SparseArray<Any>()
                    com.huawei.hms.ads.EventArrays.putEvent(1018, array, -99999987, -99999985, Void::class.java)
                    array.put(8017, true)
                    array.put(8018, (bridge as RewardAdHolder).getRewardAmount())
                    array.put(8019, bridge.getRewardName())
                    bridge.mGMAd.apply(array)
                }
                return
            }
            else -> {
                Strings.logValue("onReward map = ", map)
                val wrapper = target as RewardAdWrapper
                if (wrapper.callback != null) {
                    val array = SparseArray<Any?>()
                    com.huawei.hms.ads.EventArrays.putEvent(60007, array, -99999987, -99999985, Void::class.java)
                    array.put(50010, map)
                    wrapper.callback.apply(array)
                }
                return
            }
        }
    }

    /**
     * Type 19 does nothing. Every other type saves through ImgEditActivity.
     */
    override fun onRightClick(view: View?) {
        when (type) {
            19 -> {
            }
            else -> {
                (target as ImgEditActivity).save()
            }
        }
    }

    /**
     * The result is not read; only completion matters to the latch.
     */
    override fun onSuccess(result: Any?) {
        (target as CountDownLatch).countDown()
    }

    override fun onTitleClick(view: View?) {
    }

    override fun onVideoCached() {
    }

    /**
     * Type 8 only logs with the holder's tag. Every other type notifies the VideoAdWrapper.
     */
    override fun onVideoClicked() {
        when (type) {
            8 -> {
                MediationApiLog.i((target as VideoAdHolder).tag, "onVideoClicked")
                return
            }
            else -> {
                AdLogger.debug("onVideoCompleted")
                (target as VideoAdWrapper).notifyVideoClicked()
                return
            }
        }
    }

    /**
     * Type 8 ignores completion. Other types forward it to the wrapper's callback when that
     * callback is set.
     */
    override fun onVideoCompleted() {
        when (type) {
            8 -> {
            }
            else -> {
                AdLogger.debug("onVideoCompleted")
                val wrapper = target as VideoAdWrapper
                if (wrapper.callback != null) {
                    val array = SparseArray<Any?>()
                    com.huawei.hms.ads.EventArrays.putEvent(60005, array, -99999987, -99999985, Void::class.java)
                    wrapper.callback.apply(array)
                }
            }
        }
    }

    /**
     * Unlike most events, the entries are filled directly, with Void::class.java stored under key
     * -99999985 and the wrapped error under 50006.
     */
    override fun onVideoError(e: AdError?) {
        when (type) {
            8 -> {
            }
            else -> {
                AdLogger.debug("onVideoError adError = $e")
                val wrapper = target as VideoAdWrapper
                if (wrapper.callback != null) {
                    val array = SparseArray<Any?>()
                    array.put(-99999987, 60010)
                    array.put(-99999985, Void::class.java)
                    array.put(50006, AdErrorWrapper(e))
                    wrapper.callback.apply(array)
                }
            }
        }
    }

    /**
     * Logs only for type 8 and does nothing for other types.
     */
    override fun onVideoInit() {
        when (type) {
            8 -> {
                MediationApiLog.i((target as VideoAdHolder).tag, "onVideoInit: ")
                return
            }
            else -> return
        }
    }

    /**
     * The duration argument is not used; type 8 only logs.
     */
    override fun onVideoLoaded(videoDuration: Int) {
        when (type) {
            8 -> {
                MediationApiLog.i((target as VideoAdHolder).tag, "onVideoLoaded: ")
                return
            }
            else -> return
        }
    }

    /**
     * Logs only for type 8 and does nothing for other types.
     */
    override fun onVideoLoading() {
        when (type) {
            8 -> {
                MediationApiLog.i((target as VideoAdHolder).tag, "onVideoLoading: ")
                return
            }
            else -> return
        }
    }

    /**
     * Type 8 ignores pauses. Other types forward them to the wrapper's callback.
     */
    override fun onVideoPause() {
        when (type) {
            8 -> {
            }
            else -> {
                AdLogger.debug("onVideoPause")
                val wrapper = target as VideoAdWrapper
                if (wrapper.callback != null) {
                    val array = SparseArray<Any?>()
                    com.huawei.hms.ads.EventArrays.putEvent(60019, array, -99999987, -99999985, Void::class.java)
                    wrapper.callback.apply(array)
                }
            }
        }
    }

    /**
     * Logs only for type 8 and does nothing for other types.
     */
    override fun onVideoReady() {
        when (type) {
            8 -> {
                MediationApiLog.i((target as VideoAdHolder).tag, "onVideoReady")
                return
            }
            else -> return
        }
    }

    /**
     * Type 8 ignores resumes. Other types forward them to the wrapper's callback when it is set.
     */
    override fun onVideoResume() {
        when (type) {
            8 -> {
            }
            else -> {
                AdLogger.debug("onVideoResume")
                val wrapper = target as VideoAdWrapper
                if (wrapper.callback != null) {
                    val array = SparseArray<Any?>()
                    com.huawei.hms.ads.EventArrays.putEvent(60020, array, -99999987, -99999985, Void::class.java)
                    wrapper.callback.apply(array)
                }
            }
        }
    }

    /**
     * Type 8 only logs. Other types forward the start to the wrapper's callback when it is set.
     */
    override fun onVideoStart() {
        when (type) {
            8 -> {
                MediationApiLog.i((target as VideoAdHolder).tag, "onVideoStart")
                return
            }
            else -> {
                AdLogger.debug("onVideoStart")
                val wrapper = target as VideoAdWrapper
                if (wrapper.callback != null) {
                    val array = SparseArray<Any?>()
                    com.huawei.hms.ads.EventArrays.putEvent(60018, array, -99999987, -99999985, Void::class.java)
                    wrapper.callback.apply(array)
                }
                return
            }
        }
    }

    /**
     * Logs only for type 8 and does nothing for other types.
     */
    override fun onVideoStop() {
        when (type) {
            8 -> {
                MediationApiLog.i((target as VideoAdHolder).tag, "onVideoStop")
                return
            }
            else -> return
        }
    }

    /**
     * Type 21 wraps its String target in angle brackets, so "abc" gives "<abc>". Every other type
     * uses Object's default form.
     */
    override fun toString(): String {
        when (type) {
            21 -> return "<" + (target as String) + ">"
            else -> return super.toString()
        }
    }

    companion object {
        /**
         * Volatile, so a write from one thread is seen by readers on other threads; this class
         * itself never assigns it.
         */
        @Volatile
        @JvmField
        var instance: AdEventDispatcher? = null

        @JvmStatic
        fun createWithHandler(handler: Handler): AdEventDispatcher {
            // Uses type 1 and a list with room for three tasks but adds only one, bound to the
            // given handler, which postAll later posts.
            val dispatcher = AdEventDispatcher(1, false)
            val tasks = ArrayList<PostTask>(3)
            dispatcher.target = tasks
            val task = PostTask()
            task.handler = handler
            tasks.add(task)
            return dispatcher
        }
    }
}
