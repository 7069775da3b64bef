/*
 * Routes callbacks from many unrelated listener interfaces (ad SDK loaders and players, camera,
 * picture picker, album dialogs, title bar, seek bar, gestures) through one class, and also
 * handles Java crash reports, device id lookup and 3x3 matrix copy and inversion. Each instance
 * pairs an eventType with a target object, and each method casts target to the one type its
 * eventType branch expects. A mismatched pair fails with a ClassCastException. Most ad events
 * become a SparseArray message, built either by EventArrays.putEvent or by direct puts, and are
 * passed to the apply method of the callback held by the ad or loader in target. Loaders get a
 * message carrying the ad object under key 50005 or an AdErrorWrapper under key 50006.
 */
package ad.listener;

import crash.CrashContextAssembly;

import photo.PhotoZoomHelper;

import gdt.InitConfigHolder;
import gdt.NativeExpressAdHolder;
import mediation.RewardAdHolder;
import mediation.VideoAdHolder;

import adn.AdErrorWrapper;
import loader.ExpressAd;
import loader.InterstitialAd;
import loader.InterstitialLoader;
import loader.NativeAd;
import loader.NativeLoader;
import loader.NativeMediaAd;
import loader.NativeVideoAd;
import loader.RewardVideoAd;
import loader.RewardVideoLoader;

import core.CommonUtils;
import core.CrashType;
import core.DeviceConfig;
import core.GlobalHolder;

import report.CrashBody;
import util.CrashUtils;
import filter.ThreadFilter;
import store.CrashStore;
import text.Strings;
import event.AdEventHandler;

import callback.ItemClickCallback;
import callback.TextCallback;
import titlebar.OnTitleBarClickListener;
import seekbar.ProgressSeekBar;
import seekbar.SeekBarChangeListener;
import gesture.ScaleGestureListener;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.W_2;
import com.bytedance.msdk.adapter.gdt.base.config.MediationInitConfig;
import com.bytedance.msdk.adapter.gdt.base.proto.MediationBaseAdBridge;
import com.bytedance.msdk.adapter.gdt.base.utils.MediationApiLog;
import com.otaliastudios.cameraview.BitmapCallback;
import com.qq.e.ads.dfa.GDTAppDialogClickListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.stark.camera.kit.filter.CameraActivity;
import com.stark.camera.kit.id.IdCameraActivity;
import com.stark.jigsaw.pinct.PinChangTuActivity;
import com.stark.picselect.activity.PictureSelectActivity;
import com.stark.picselect.entity.SelectMediaEntity;
import com.stark.picselect.fragment.SelectAllFragment;
import com.stark.picselect.fragment.SelectVideoFragment;

import flc.ast.activity.AlbumDetailsActivity;
import flc.ast.activity.MoveActivity;
import flc.ast.bean.AlbumBean;
import flc.ast.bean.MoveBean;
import flc.ast.fragment.AlbumFragment;

import java.io.File;
import java.io.PrintWriter;
import java.io.Serializable;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import stark.common.basic.utils.ProgressConvertUtil;
import stark.common.core.splash.ADBaseSplashActivity;

/**
 * One instance serves one role, chosen by eventType. Only the callbacks that fit that role may be
 * invoked on it, because target is cast without checks.
 */
public final class AdEventRouter implements TextCallback, ItemClickCallback, NativeADEventListener, UnifiedInterstitialMediaListener, GDTAppDialogClickListener, NativeADUnifiedListener, NativeADMediaListener, UnifiedInterstitialADListener, NativeExpressMediaListener, RewardVideoADListener, OnTitleBarClickListener, SeekBarChangeListener, BitmapCallback, ScaleGestureListener {
    /**
     * Volatile so the double-checked locking in getInstance never hands out a half-built instance
     * to another thread.
     */
    public static volatile AdEventRouter sInstance;
    /**
     * Selects the switch branch in the multi-role callbacks. Values seen here are 0, 3, 7, 8, 9,
     * 10, 12, 13, 14, 15, 16, 24 and 28, and any unmatched value takes the default branch.
     */
    public final int eventType;
    /**
     * Untyped payload whose real type depends on eventType: a loader, an ad, an activity, a
     * fragment, a PrintWriter, SharedPreferences, a String, a float[9] or a BitmapCache.
     */
    public Object target;

    /**
     * Leaves target null. It must be assigned before any method that casts it is called.
     */
    public AdEventRouter(int eventType) {
        this.eventType = eventType;
    }

    private final void ignoreAdClick() {
    }

    private final void ignoreAdClicked() {
    }

    private final void ignoreAdClose() {
    }

    private final void ignoreAdClosed() {
    }

    private final void ignoreVideoReady(long duration) {
    }

    private final void ignoreAdExpose() {
    }

    private final void ignoreVideoProgress(long duration) {
    }

    private final void ignoreAdExposed() {
    }

    private final void ignoreAdExposure() {
    }

    private final void ignoreAdLeftApplication() {
    }

    private final void ignoreAdLoad() {
    }

    private final void ignoreAdOpened() {
    }

    /**
     * Creates the shared instance lazily, once per process, with eventType 0 and a BitmapCache as
     * target. The second null check inside the lock stops two racing threads from each building
     * one.
     */
    public static AdEventRouter getInstance() {
        if (sInstance == null) {
            synchronized (AdEventRouter.class) {
                if (sInstance == null) {
                    AdEventRouter instance = new AdEventRouter(0);
                    // cache sized to an eighth of the heap
                    int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 8L);
                    // maxMemory is in bytes. A 512 MiB heap limit gives 536870912 / 8 = 67108864,
                    // which is passed as the BitmapCache size.
                    instance.target = new BitmapCache(maxMemory);
                    // Publishes the instance only after target is set, so readers of the volatile
                    // field see a complete object.
                    sInstance = instance;
                }
            }
        }
        return sInstance;
    }

    private final void ignoreNoAd(AdError error) {
    }

    private final void ignoreError(AdError error) {
    }

    private final void ignoreVideoError(AdError error) {
    }

    private final void ignoreAdReceive() {
    }

    private final void ignoreAdShow() {
    }

    private final void ignoreAdStatusChanged() {
    }

    private final void ignoreRenderFail() {
    }

    private final void ignoreRenderSuccess() {
    }

    private final void ignoreVideoCached() {
    }

    private final void ignoreVideoClicked() {
    }

    private final void ignoreVideoLoaded(int progress) {
    }

    private final void ignoreButtonClick(int button) {
    }

    private final void ignoreVideoComplete() {
    }

    private final void ignoreVideoCompleted() {
    }

    private final void ignoreVideoInit() {
    }

    private final void ignoreVideoLoading() {
    }

    private final void ignoreVideoPageClose() {
    }

    private final void ignoreVideoPageOpen() {
    }

    private final void ignoreVideoPause() {
    }

    private final void ignoreVideoResume() {
    }

    /**
     * Prefers the id from the global DeviceConfig and falls back to the "device_id" preference.
     * target must be SharedPreferences for the fallback path.
     */
    public String getDeviceId() {
        String deviceId = ((DeviceConfig) GlobalHolder.instance.config).getDeviceId();
        // An empty id and the literal "0" both count as missing. For example, a config id of "0"
        // causes the stored preference to be read instead.
        if (!TextUtils.isEmpty(deviceId) && !"0".equals(deviceId)) {
            return deviceId;
        }
        // Returns "0" when the preference was never written, so callers may still receive "0".
        return ((SharedPreferences) target).getString("device_id", "0");
    }

    /**
     * Builds a JSON crash record and writes it under the CrashLogJava directory. target must be a
     * Context. Any failure while gathering storage, memory, activity or thread info is swallowed,
     * so the record is still written without those parts.
     */
    public void reportJavaCrash(long crashTime, Thread thread, Throwable throwable) {
        Context context = (Context) this.target;
        // A crashTime of 0 is replaced by the current time. "timestamp" is always the current
        // time, while "crash_time" keeps the caller's value when it is non-zero.
        long time = crashTime == 0L ? System.currentTimeMillis() : crashTime;
        CrashBody crashContext = new CrashBody();
        crashContext.put("isJava", 1);
        crashContext.put("event_type", "java_crash");
        crashContext.put("timestamp", System.currentTimeMillis());
        crashContext.put("data", CrashUtils.getStackTrace(throwable));
        boolean isOOM;
        // walks at most about 20 causes looking for an OutOfMemoryError
        oomCheck: {
            if (throwable != null) {
                Throwable cause = throwable;
                int depth = 0;
                // Tracing the loop: it checks the throwable at depth 0, then causes up to depth
                // 21, and stops on the check that finds depth above 20. That is at most 22
                // throwables, and it stops early when getCause returns null or throws.
                while (cause != null) {
                    if (cause instanceof OutOfMemoryError) {
                        isOOM = true;
                        break oomCheck;
                    }
                    if (depth > 20) {
                        break;
                    }
                    depth++;
                    try {
                        cause = cause.getCause();
                    } catch (Throwable causeError) {
                        break;
                    }
                }
            }
            // Reached when no OutOfMemoryError was found, when throwable is null, when the depth
            // limit was hit or when getCause failed.
            isOOM = false;
        }
        crashContext.put("isOOM", isOOM);
        crashContext.put("crash_time", time);
        crashContext.put("process_name", CommonUtils.getProcessName());
        String processName = CommonUtils.getProcessName();
        // Marks the record remote when the process name contains ":", is null, or equals neither
        // the package name nor the application's process name. For example, "pkg:push" is remote
        // and "pkg" is not.
        if (processName != null && processName.contains(":") || (processName == null || !processName.equals(context.getPackageName()))
                && (processName == null || !processName.equals(context.getApplicationInfo().processName))) {
            crashContext.put("remote_process", 1);
        }
        JSONObject jsonData = crashContext.json;
        // Storage, memory and activity details are best-effort. An exception here skips the
        // remaining appends but not the rest of the report.
        try {
            CommonUtils.appendStorageInfo(jsonData);
            ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
            if (activityManager != null) {
                CommonUtils.appendMemoryInfo(jsonData, activityManager);
            }
            // Runs even when activityManager is null, so appendActivityInfo receives the null
            // value as it stands.
            CommonUtils.appendActivityInfo(jsonData, activityManager);
        } catch (Throwable infoError) {
        }
        String crashThreadName;
        if (thread == null) {
            crashThreadName = null;
        } else {
            crashThreadName = thread.getName();
        }
        if (crashThreadName != null) {
            crashContext.put("crash_thread_name", crashThreadName);
        }
        JSONObject stacksObject;
        try {
            // Snapshots every live thread's stack. The crashed thread's own trace is already in
            // "data", so it is filtered out below.
            Map<Thread, StackTraceElement[]> allStackTraces = Thread.getAllStackTraces();
            stacksObject = new JSONObject();
            if (allStackTraces != null) {
                stacksObject.put("thread_all_count", allStackTraces.size());
                JSONArray others = new JSONArray();
                threadLoop: for (Map.Entry<Thread, StackTraceElement[]> entry : allStackTraces.entrySet()) {
                    JSONObject per = new JSONObject();
                    Thread currThread = entry.getKey();
                    String currThreadName = currThread.getName();
                    HashSet<String> skipThreadNames = ThreadFilter.ignoredNames;
                    // Drops threads whose name is listed in ThreadFilter.ignoredNames, either
                    // exactly or by prefix in the loop that follows.
                    if (skipThreadNames.contains(currThreadName)) {
                        continue;
                    }
                    for (String skipName : skipThreadNames) {
                        if (!TextUtils.isEmpty(currThreadName) && currThreadName.startsWith(skipName)) {
                            continue threadLoop;
                        }
                    }
                    // Also drops the crash thread and any thread whose name starts or ends with
                    // its name. With a crash thread named "main", both "mainLoop" and "domain" are
                    // excluded.
                    if (crashThreadName != null && (crashThreadName.equals(currThreadName) || currThreadName.startsWith(crashThreadName) || currThreadName.endsWith(crashThreadName))) {
                        continue;
                    }
                    // The id is appended so threads that share a name stay distinguishable, for
                    // example "pool-1(42)".
                    per.put("thread_name", currThread.getName() + "(" + currThread.getId() + ")");
                    StackTraceElement[] elements = entry.getValue();
                    if (elements != null) {
                        JSONArray stacks = new JSONArray();
                        for (StackTraceElement element : elements) {
                            stacks.put(element.getClassName() + "." + element.getMethodName() + "("
                                    + element.getLineNumber() + ")");
                        }
                        per.put("thread_stack", stacks);
                        // A thread whose stack is empty is skipped after its entry is built. A
                        // thread with a null stack is kept with its name only.
                        if (stacks.length() <= 0) {
                            continue;
                        }
                    }
                    others.put(per);
                }
                // "thread_all_count" is the size before filtering, so it can exceed the number of
                // entries in "thread_stacks".
                stacksObject.put("thread_stacks", others);
            } else {
                stacksObject = null;
            }
        } catch (Throwable stacksError) {
            // Any failure while collecting stacks stores null for "all_thread_stacks" instead of
            // aborting the report.
            stacksObject = null;
        }
        crashContext.put("all_thread_stacks", stacksObject);
        CommonUtils.recordCrashEvent((Context) this.target, "java", Thread.currentThread().getName());
        // Throws after the record is already built, so nothing is written unless
        // CrashContextAssembly has been initialised first.
        if (CrashContextAssembly.instance == null) {
            throw new IllegalArgumentException("CrashContextAssembly not init");
        }
        CrashBody assembled = CrashContextAssembly.instance.assemble(CrashType.JAVA, crashContext);
        CrashStore store = CrashStore.getInstance();
        JSONObject assembledJson = assembled.json;
        // Writes only a non-empty assembled record. Write errors are ignored, so a failed save
        // leaves no trace and does not rethrow.
        if (assembledJson != null && assembledJson.length() > 0) {
            try {
                // GlobalHolder.prepare runs before the write. The file name uses nanoTime for
                // uniqueness, giving for example "java_123456789.npth".
                GlobalHolder.instance.prepare();
                CommonUtils.writeJson(new File(CrashUtils.getCrashDir(store.context), "CrashLogJava"), "java_" + String.valueOf(System.nanoTime()) + ".npth", assembledJson);
            } catch (Throwable writeError) {
            }
        }
    }

    /**
     * target must be a PrintWriter. Each call prints the value followed by a line separator.
     */
    public void writeLine(Serializable value) {
        ((PrintWriter) target).println(value);
    }

    /**
     * Applies the seek bar position as camera exposure correction, but only for changes made by
     * the user.
     */
    @Override
    public void onExposureChanged(ProgressSeekBar controls, float newValue, boolean fromUser) {
        // Programmatic progress updates are ignored, so setting the bar in code never feeds back
        // into the camera.
        if (fromUser) {
            CameraActivity cameraActivity = (CameraActivity) this.target;
            if (cameraActivity.mCameraOptions != null) {
                // newValue is truncated to int before conversion. The progress is mapped between
                // the camera's minimum and maximum exposure correction over the bar's max
                // progress.
                float exposure = ProgressConvertUtil.progress2value((int) newValue,
                        cameraActivity.mCameraOptions.getExposureCorrectionMinValue(),
                        cameraActivity.mCameraOptions.getExposureCorrectionMaxValue(), (int) controls.getMaxProgress());
                cameraActivity.mDataBinding.cameraView.setExposureCorrection(exposure);
            }
        }
    }

    @Override
    public void onAlbumCreated(String albumDetailsTitle) {
        // eventType 3 serves MoveActivity and adds the album whatever the directory call returns.
        // It then broadcasts "jason.broadcast.albumChange" so other screens refresh. Any other
        // eventType serves AlbumFragment and adds the album only when the folder exists or is made.
        switch (eventType) {
            case 3:
                {
                    FileUtils.createOrExistsDir(FileUtils.getFileByPath(PathUtils.getInternalAppFilesPath() + "/appMineAlbum/" + albumDetailsTitle));
                    MoveActivity moveActivity = (MoveActivity) this.target;
                    // The new album is added with an empty first argument and a count of 0.
                    MoveActivity.getMoveAdapter(moveActivity).addData(new MoveBean("", albumDetailsTitle, 0));
                    moveActivity.sendBroadcast(new Intent("jason.broadcast.albumChange"));
                    return;
                }
            default:
                if (FileUtils.createOrExistsDir(FileUtils.getFileByPath(PathUtils.getInternalAppFilesPath() + "/appMineAlbum/" + albumDetailsTitle))) {
                    AlbumFragment albumFragment = (AlbumFragment) this.target;
                    // The first album replaces the empty-state view with the list and the manage
                    // button.
                    if (albumFragment.mDataBinding.rvAlbumList.getVisibility() == View.GONE) {
                        albumFragment.mDataBinding.llNoData.setVisibility(View.GONE);
                        albumFragment.mDataBinding.ivManage.setVisibility(View.VISIBLE);
                        albumFragment.mDataBinding.rvAlbumList.setVisibility(View.VISIBLE);
                    }
                    AlbumFragment.getAlbumAdapter(albumFragment).addData(new AlbumBean(albumDetailsTitle, 0, "", "", "", "", "", 0));
                    // The title is stored in a static field because startActivity here takes only
                    // a class and no Intent extras. It must be set before the activity starts.
                    AlbumDetailsActivity.albumDetailsTitle = albumDetailsTitle;
                    albumFragment.startActivity(AlbumDetailsActivity.class);
                } else {
                    W_2.a(2131755180);
                }
                return;
        }
    }

    /**
     * Returns a fresh nine-element copy of the float[] target, so callers may change the result
     * without touching this matrix. target must hold at least nine values.
     */
    public float[] toMatrixArray() {
        float[] copy = new float[9];
        System.arraycopy((float[]) target, 0, copy, 0, 9);
        return copy;
    }

    // inverse of a scale-and-translate matrix
    public AdEventRouter invertMatrix() {
        // Copying twice yields a private array that can be overwritten without changing this
        // object's target.
        float[] matrix = new AdEventRouter(toMatrixArray()).toMatrixArray();
        float scaleX = matrix[0];
        float scaleY = matrix[4];
        // Only entries 0, 2, 4 and 5 are read, as scale and translation in a row-major 3x3 matrix.
        // Skew and perspective entries are replaced by 0 and 1.
        matrix[0] = 1.0F / scaleX;
        matrix[1] = 0.0F;
        float[] source = (float[]) this.target;
        // Inverse translation is minus translation over scale. For scale 2 and translation 10,
        // entry 0 becomes 0.5 and entry 2 becomes -5. A zero scale yields infinities.
        matrix[2] = source[2] / scaleX * -1.0F;
        matrix[3] = 0.0F;
        matrix[4] = 1.0F / scaleY;
        matrix[5] = source[5] / scaleY * -1.0F;
        matrix[6] = 0.0F;
        matrix[7] = 0.0F;
        matrix[8] = 1.0F;
        // The result is wrapped by the float[] constructor, so it carries eventType 24.
        return new AdEventRouter(matrix);
    }

    /**
     * Opens the picker preview at the tapped position. eventType 28 means the target is the
     * all-media fragment, which uses preview mode 0; any other value means the video fragment,
     * which uses mode 1.
     */
    @Override
    public void onItemPreview(int position, Object data) {
        switch (eventType) {
            case 28:
                {
                    // The cast still fails with a ClassCastException if data is not a
                    // SelectMediaEntity.
                    SelectMediaEntity entity = (SelectMediaEntity) data;
                    ((PictureSelectActivity) ((SelectAllFragment) target).getActivity()).goPreview(0, position);
                    return;
                }
            default:
                {
                    SelectMediaEntity entity = (SelectMediaEntity) data;
                    ((PictureSelectActivity) ((SelectVideoFragment) target).getActivity()).goPreview(1, position);
                    return;
                }
        }
    }

    /**
     * target must be the splash activity. Delegates straight to its main-screen navigation.
     */
    public void skipToMain() {
        ((ADBaseSplashActivity) target).goToMainActivity();
    }

    /**
     * Zooms the PhotoZoomHelper's matrix about the gesture focus point, then applies it.
     */
    public void scaleImage(float scaleFactor, float centerX, float centerY) {
        PhotoZoomHelper zoomHelper = (PhotoZoomHelper) this.target;
        // Zooming in is allowed only while the current scale is below maxScale, but zooming out is
        // always allowed. At scale 3 with maxScale 3, a factor of 1.2 returns early while 0.8 is
        // applied. A factor of exactly 1.0 at the limit also returns.
        if (!(zoomHelper.getScale() < zoomHelper.maxScale) && !(scaleFactor < 1.0F)) {
            return;
        }
        zoomHelper.scaleMatrix.postScale(scaleFactor, scaleFactor, centerX, centerY);
        zoomHelper.applyMatrix();
    }

    /**
     * Reward-video click. Forwarded only when the loader already holds a rewardAd that has a
     * callback; otherwise the event is dropped.
     */
    @Override
    public void onADClick() {
        CommonUtils.log("adn onADClick");
        RewardVideoAd rewardAd = ((RewardVideoLoader) target).rewardAd;
        if (rewardAd != null && rewardAd.callback != null) {
            SparseArray array = new SparseArray<>();
            com.huawei.hms.ads.EventArrays.putEvent(60004, array, -99999987, -99999985, Void.class);
            rewardAd.callback.apply(array);
        }
    }

    /**
     * eventType 8 notifies a NativeExpressAdHolder and 9 sends a message to a VideoAdHolder's
     * mGMAd. 13 notifies a NativeAd, and any other value forwards to the InterstitialLoader's ad
     * callback.
     */
    @Override
    public void onADClicked() {
        switch (eventType) {
            case 8:
                ((NativeExpressAdHolder) this.target).notifyOnClickAd();
                return;
            case 9:
                {
                    // Reads mGMAd through the base bridge type. No message is sent while mGMAd is
                    // null.
                    MediationBaseAdBridge bridge = (VideoAdHolder) this.target;
                    if (bridge.mGMAd != null) {
                        SparseArray<Object> array = new SparseArray<>();
                        com.huawei.hms.ads.EventArrays.putEvent(1009, array, -99999987, -99999985, Void.class);
                        bridge.mGMAd.apply(array);
                    }
                    return;
                }
            case 13:
                CommonUtils.log("onADClicked");
                ((NativeAd) this.target).notifyClick();
                return;
            default:
                {
                    CommonUtils.log("onADClicked");
                    InterstitialAd interstitialAd = ((InterstitialLoader) this.target).interstitialAd;
                    if (interstitialAd != null && interstitialAd.callback != null) {
                        SparseArray array = new SparseArray<>();
                        com.huawei.hms.ads.EventArrays.putEvent(60004, array, -99999987, -99999985, Void.class);
                        interstitialAd.callback.apply(array);
                    }
                    return;
                }
        }
    }

    /**
     * Reward-video close. It shares the guard of onADClick: both rewardAd and its callback must
     * exist.
     */
    @Override
    public void onADClose() {
        CommonUtils.log("adn onADClose");
        RewardVideoAd rewardAd = ((RewardVideoLoader) target).rewardAd;
        if (rewardAd != null && rewardAd.callback != null) {
            SparseArray array = new SparseArray<>();
            com.huawei.hms.ads.EventArrays.putEvent(60006, array, -99999987, -99999985, Void.class);
            rewardAd.callback.apply(array);
        }
    }

    /**
     * target must be an InterstitialLoader. The close is dropped if its ad or callback is missing.
     */
    @Override
    public void onADClosed() {
        CommonUtils.log("onADClose");
        InterstitialAd interstitialAd = ((InterstitialLoader) target).interstitialAd;
        if (interstitialAd != null && interstitialAd.callback != null) {
            SparseArray array = new SparseArray<>();
            com.huawei.hms.ads.EventArrays.putEvent(60006, array, -99999987, -99999985, Void.class);
            interstitialAd.callback.apply(array);
        }
    }

    /**
     * Left empty, so these events reach no callback.
     */
    @Override
    public void onADError(AdError adError) {
    }

    @Override
    public void onADExpose() {
    }

    /**
     * eventType 8 and 9 mirror onADClicked with a show notification and a different event code.
     * Any other value expects a NativeAd as target and messages its callback.
     */
    @Override
    public void onADExposed() {
        switch (eventType) {
            case 8:
                ((NativeExpressAdHolder) this.target).notifyOnShowAd();
                return;
            case 9:
                {
                    MediationBaseAdBridge bridge = (VideoAdHolder) this.target;
                    if (bridge.mGMAd != null) {
                        SparseArray<Object> array = new SparseArray<>();
                        com.huawei.hms.ads.EventArrays.putEvent(1008, array, -99999987, -99999985, Void.class);
                        bridge.mGMAd.apply(array);
                    }
                    return;
                }
            default:
                {
                    CommonUtils.log("onADExposed");
                    NativeAd nativeAd = (NativeAd) this.target;
                    if (nativeAd.callback != null) {
                        SparseArray array = new SparseArray<>();
                        com.huawei.hms.ads.EventArrays.putEvent(60009, array, -99999987, -99999985, Void.class);
                        nativeAd.callback.apply(array);
                    }
                    return;
                }
        }
    }

    /**
     * Interstitial exposure, forwarded through the loader's current interstitialAd under the same
     * null guards as onADClosed.
     */
    @Override
    public void onADExposure() {
        CommonUtils.log("onADExposure");
        InterstitialAd interstitialAd = ((InterstitialLoader) target).interstitialAd;
        if (interstitialAd != null && interstitialAd.callback != null) {
            SparseArray array = new SparseArray<>();
            com.huawei.hms.ads.EventArrays.putEvent(60009, array, -99999987, -99999985, Void.class);
            interstitialAd.callback.apply(array);
        }
    }

    @Override
    public void onADLeftApplication() {
    }

    /**
     * Reward video loaded. prepareAd runs first, so the message carries whatever rewardAd the
     * loader holds after that call under key 50005.
     */
    @Override
    public void onADLoad() {
        CommonUtils.log("adn onADLoad");
        RewardVideoLoader loader = (RewardVideoLoader) this.target;
        if (loader.callback != null) {
            loader.prepareAd();
            SparseArray array = new SparseArray<>();
            array.put(-99999987, 60000);
            array.put(-99999985, null);
            array.put(50005, loader.rewardAd);
            loader.callback.apply(array);
        }
    }

    /**
     * Only the first item of the list is wrapped and reported. A null or empty list sends nothing,
     * so the loader's callback hears neither success nor failure.
     */
    @Override
    public void onADLoaded(List list) {
        CommonUtils.log(new StringBuilder("onADLoaded native list = ").append(list).append(" list.size = ")
                .append(list != null ? list.size() : 0).toString());
        NativeLoader loader = (NativeLoader) this.target;
        if (loader.callback != null && list != null && list.size() > 0) {
            SparseArray array = new SparseArray<>();
            array.put(-99999987, 60000);
            array.put(-99999985, null);
            NativeUnifiedADData data = (NativeUnifiedADData) list.get(0);
            NativeAd nativeAd = new NativeAd();
            // The NativeAd is built unreleased, with its own AdEventHandler of type 11 bound to
            // it, before being handed to the loader's callback.
            nativeAd.released = false;
            nativeAd.eventHandler = new AdEventHandler(nativeAd, 11);
            nativeAd.adData = data;
            array.put(50005, nativeAd);
            loader.callback.apply(array);
        }
    }

    @Override
    public void onADOpened() {
    }

    /**
     * Interstitial received. As in onADLoad, prepareAd runs before interstitialAd is put into the
     * message.
     */
    @Override
    public void onADReceive() {
        CommonUtils.log("adn onADReceive");
        InterstitialLoader loader = (InterstitialLoader) this.target;
        if (loader.callback != null) {
            loader.prepareAd();
            SparseArray array = new SparseArray<>();
            array.put(-99999987, 60008);
            array.put(-99999985, null);
            array.put(50005, loader.interstitialAd);
            loader.callback.apply(array);
        }
    }

    /**
     * Reward-video show, forwarded only when rewardAd and its callback exist.
     */
    @Override
    public void onADShow() {
        CommonUtils.log("adn onADShow");
        RewardVideoAd rewardAd = ((RewardVideoLoader) target).rewardAd;
        if (rewardAd != null && rewardAd.callback != null) {
            SparseArray array = new SparseArray<>();
            com.huawei.hms.ads.EventArrays.putEvent(60002, array, -99999987, -99999985, Void.class);
            rewardAd.callback.apply(array);
        }
    }

    @Override
    public void onADStatusChanged() {
    }

    /**
     * Swaps the live camera preview for the captured still. It keeps the bitmap in mCurBmp for
     * later use and replaces the shutter bar with the confirm bar.
     */
    @Override
    public void onBitmapReady(Bitmap bitmap) {
        IdCameraActivity idCameraActivity = (IdCameraActivity) this.target;
        idCameraActivity.mDataBinding.cameraView.setVisibility(View.GONE);
        idCameraActivity.mDataBinding.ivResult.setVisibility(View.VISIBLE);
        idCameraActivity.mDataBinding.ivFrame.setVisibility(View.INVISIBLE);
        idCameraActivity.mDataBinding.ivResult.setImageBitmap(bitmap);
        idCameraActivity.mCurBmp = bitmap;
        idCameraActivity.mDataBinding.llTakePhoto.setVisibility(View.GONE);
        idCameraActivity.mDataBinding.llConfirm.setVisibility(View.VISIBLE);
    }

    /**
     * Forwards a dialog button press to the init config's callback, with the button value under
     * key 8095. Nothing is sent without an init config or callback.
     */
    @Override
    public void onButtonClick(int button) {
        InitConfigHolder holder = (InitConfigHolder) this.target;
        MediationInitConfig initConfig = holder.initConfig;
        if (initConfig != null && initConfig.getInitCallback() != null) {
            SparseArray<Object> array = new SparseArray<>();
            com.huawei.hms.ads.EventArrays.putEvent(8212, array, -99999987, -99999985, Void.class);
            array.put(8095, button);
            holder.initConfig.getInitCallback().apply(array);
        }
    }

    /**
     * Reward-video load failure. The SDK error is wrapped in AdErrorWrapper under key 50006 and
     * sent only if the loader has a callback.
     */
    @Override
    public void onError(AdError adError) {
        CommonUtils.log("adnOnError adError = " + adError);
        RewardVideoLoader loader = (RewardVideoLoader) this.target;
        if (loader.callback != null) {
            SparseArray array = new SparseArray<>();
            array.put(-99999987, 60001);
            array.put(-99999985, null);
            array.put(50006, new AdErrorWrapper(adError));
            loader.callback.apply(array);
        }
    }

    /**
     * target must be the jigsaw activity. The left title button acts as back.
     */
    @Override
    public void onLeftClick(View view) {
        ((PinChangTuActivity) target).onBackPressed();
    }

    /**
     * eventType 12 hands the error to NativeLoader.notifyLoadFail. Any other value reports it to
     * an InterstitialLoader's callback.
     */
    @Override
    public void onNoAD(AdError adError) {
        switch (eventType) {
            case 12:
                CommonUtils.log("onNoAD adError = " + adError);
                NativeLoader.notifyLoadFail((NativeLoader) this.target, adError);
                return;
            default:
                {
                    CommonUtils.log("adnOnError adError = " + adError);
                    InterstitialLoader loader = (InterstitialLoader) this.target;
                    if (loader.callback != null) {
                        SparseArray array = new SparseArray<>();
                        array.put(-99999987, 60001);
                        array.put(-99999985, null);
                        array.put(50006, new AdErrorWrapper(adError));
                        loader.callback.apply(array);
                    }
                    return;
                }
        }
    }

    @Override
    public void onRenderFail() {
    }

    @Override
    public void onRenderSuccess() {
    }

    /**
     * Passes the reward map through unchanged under key 50010, but only when rewardAd and its
     * callback exist.
     */
    @Override
    public void onReward(Map map) {
        Strings.logValue("adn onReward map = ", map);
        RewardVideoAd rewardAd = ((RewardVideoLoader) target).rewardAd;
        if (rewardAd != null && rewardAd.callback != null) {
            SparseArray array = new SparseArray<>();
            com.huawei.hms.ads.EventArrays.putEvent(60007, array, -99999987, -99999985, Void.class);
            array.put(50010, map);
            rewardAd.callback.apply(array);
        }
    }

    /**
     * The right title button saves the current jigsaw.
     */
    @Override
    public void onRightClick(View view) {
        ((PinChangTuActivity) target).save();
    }

    @Override
    public void onTitleClick(View view) {
    }

    /**
     * eventType 16 expects an InterstitialLoader and any other value a RewardVideoLoader. Both
     * call prepareAd before putting the ad into the message.
     */
    @Override
    public void onVideoCached() {
        switch (eventType) {
            case 16:
                {
                    CommonUtils.log("adn onVideoCached");
                    InterstitialLoader loader = (InterstitialLoader) this.target;
                    if (loader.callback != null) {
                        loader.prepareAd();
                        SparseArray array = new SparseArray<>();
                        array.put(-99999987, 60003);
                        array.put(-99999985, null);
                        array.put(50005, loader.interstitialAd);
                        loader.callback.apply(array);
                    }
                    return;
                }
            default:
                {
                    CommonUtils.log("adn onVideoCached");
                    RewardVideoLoader loader = (RewardVideoLoader) this.target;
                    if (loader.callback != null) {
                        loader.prepareAd();
                        SparseArray array = new SparseArray<>();
                        array.put(-99999987, 60003);
                        array.put(-99999985, null);
                        array.put(50005, loader.rewardAd);
                        loader.callback.apply(array);
                    }
                    return;
                }
        }
    }

    /**
     * eventType 14 notifies a NativeMediaAd, and any other value a NativeVideoAd.
     */
    @Override
    public void onVideoClicked() {
        switch (eventType) {
            case 14:
                CommonUtils.log("onVideoCompleted");
                ((NativeMediaAd) target).notifyClick();
                return;
            default:
                CommonUtils.log("onVideoCompleted");
                ((NativeVideoAd) target).notifyClick();
                return;
        }
    }

    /**
     * eventType 10 messages a RewardAdHolder's mGMAd, and 15 uses an InterstitialAd held directly
     * as target. Any other value goes through a RewardVideoLoader's current rewardAd.
     */
    @Override
    public void onVideoComplete() {
        switch (eventType) {
            case 10:
                {
                    MediationApiLog.i("TMe", "GdtFullVideoLoader onVideoComplete");
                    MediationBaseAdBridge bridge = (RewardAdHolder) this.target;
                    if (bridge.mGMAd != null) {
                        SparseArray<Object> array = new SparseArray<>();
                        com.huawei.hms.ads.EventArrays.putEvent(1026, array, -99999987, -99999985, Void.class);
                        bridge.mGMAd.apply(array);
                    }
                    return;
                }
            case 15:
                {
                    CommonUtils.log("onVideoComplete");
                    InterstitialAd interstitialAd = (InterstitialAd) this.target;
                    if (interstitialAd.callback != null) {
                        SparseArray array = new SparseArray<>();
                        com.huawei.hms.ads.EventArrays.putEvent(60005, array, -99999987, -99999985, Void.class);
                        interstitialAd.callback.apply(array);
                    }
                    return;
                }
            default:
                {
                    CommonUtils.log("adn onVideoComplete");
                    RewardVideoAd rewardAd = ((RewardVideoLoader) this.target).rewardAd;
                    if (rewardAd != null && rewardAd.callback != null) {
                        SparseArray array = new SparseArray<>();
                        com.huawei.hms.ads.EventArrays.putEvent(60005, array, -99999987, -99999985, Void.class);
                        rewardAd.callback.apply(array);
                    }
                    return;
                }
        }
    }

    /**
     * Same completion message for both native ad kinds. eventType 14 selects NativeMediaAd, and
     * any other value NativeVideoAd.
     */
    @Override
    public void onVideoCompleted() {
        switch (eventType) {
            case 14:
                {
                    CommonUtils.log("onVideoCompleted");
                    NativeMediaAd mediaAd = (NativeMediaAd) this.target;
                    if (mediaAd.callback != null) {
                        SparseArray array = new SparseArray<>();
                        com.huawei.hms.ads.EventArrays.putEvent(60005, array, -99999987, -99999985, Void.class);
                        mediaAd.callback.apply(array);
                    }
                    return;
                }
            default:
                {
                    CommonUtils.log("onVideoCompleted");
                    NativeVideoAd videoAd = (NativeVideoAd) this.target;
                    if (videoAd.callback != null) {
                        SparseArray array = new SparseArray<>();
                        com.huawei.hms.ads.EventArrays.putEvent(60005, array, -99999987, -99999985, Void.class);
                        videoAd.callback.apply(array);
                    }
                    return;
                }
        }
    }

    /**
     * target must be an ExpressAd. The error is wrapped under key 50006, and Void.class is stored
     * under key -99999985.
     */
    @Override
    public void onVideoError(NativeExpressADView view, AdError adError) {
        CommonUtils.log("onVideoError nativeExpressADView = " + view + " adError = " + adError);
        ExpressAd expressAd = (ExpressAd) this.target;
        if (expressAd.callback != null) {
            SparseArray array = new SparseArray<>();
            array.put(-99999987, 60010);
            array.put(-99999985, Void.class);
            array.put(50006, new AdErrorWrapper(adError));
            expressAd.callback.apply(array);
        }
    }

    @Override
    public void onVideoInit() {
    }

    @Override
    public void onVideoLoaded(int progress) {
    }

    @Override
    public void onVideoLoading() {
    }

    @Override
    public void onVideoPageClose() {
    }

    @Override
    public void onVideoPageOpen() {
    }

    /**
     * eventType 10 and 15 send nothing, and 14 messages a NativeMediaAd. Any other value messages
     * a NativeVideoAd and then falls into the case 15 return.
     */
    @Override
    public void onVideoPause() {
        switch (eventType) {
            case 10:
                break;
            case 14:
                {
                    CommonUtils.log("onVideoPause");
                    NativeMediaAd mediaAd = (NativeMediaAd) this.target;
                    if (mediaAd.callback != null) {
                        SparseArray array = new SparseArray<>();
                        com.huawei.hms.ads.EventArrays.putEvent(60019, array, -99999987, -99999985, Void.class);
                        mediaAd.callback.apply(array);
                    }
                    break;
                }
            default:
                {
                    CommonUtils.log("onVideoPause");
                    NativeVideoAd videoAd = (NativeVideoAd) this.target;
                    if (videoAd.callback != null) {
                        SparseArray array = new SparseArray<>();
                        com.huawei.hms.ads.EventArrays.putEvent(60019, array, -99999987, -99999985, Void.class);
                        videoAd.callback.apply(array);
                    }
                }
            // Reached both as the eventType 15 entry and by fall-through from the default block,
            // and in either case only returns.
            case 15:
                return;
        }
    }

    @Override
    public void onVideoReady() {
    }

    /**
     * Unlike pause and start, eventType 10 and 15 reach the default branch here and must carry a
     * NativeVideoAd.
     */
    @Override
    public void onVideoResume() {
        switch (eventType) {
            case 14:
                {
                    CommonUtils.log("onVideoResume");
                    NativeMediaAd mediaAd = (NativeMediaAd) this.target;
                    if (mediaAd.callback != null) {
                        SparseArray array = new SparseArray<>();
                        com.huawei.hms.ads.EventArrays.putEvent(60020, array, -99999987, -99999985, Void.class);
                        mediaAd.callback.apply(array);
                    }
                    return;
                }
            default:
                {
                    CommonUtils.log("onVideoResume");
                    NativeVideoAd videoAd = (NativeVideoAd) this.target;
                    if (videoAd.callback != null) {
                        SparseArray array = new SparseArray<>();
                        com.huawei.hms.ads.EventArrays.putEvent(60020, array, -99999987, -99999985, Void.class);
                        videoAd.callback.apply(array);
                    }
                    return;
                }
        }
    }

    /**
     * Mirrors onVideoPause with a different event code, including the fall-through into case 15.
     */
    @Override
    public void onVideoStart() {
        switch (eventType) {
            case 10:
                break;
            case 14:
                {
                    CommonUtils.log("onVideoStart");
                    NativeMediaAd mediaAd = (NativeMediaAd) this.target;
                    if (mediaAd.callback != null) {
                        SparseArray array = new SparseArray<>();
                        com.huawei.hms.ads.EventArrays.putEvent(60018, array, -99999987, -99999985, Void.class);
                        mediaAd.callback.apply(array);
                    }
                    break;
                }
            default:
                {
                    CommonUtils.log("onVideoStart");
                    NativeVideoAd videoAd = (NativeVideoAd) this.target;
                    if (videoAd.callback != null) {
                        SparseArray array = new SparseArray<>();
                        com.huawei.hms.ads.EventArrays.putEvent(60018, array, -99999987, -99999985, Void.class);
                        videoAd.callback.apply(array);
                    }
                }
            case 15:
                return;
        }
    }

    @Override
    public void onVideoStop() {
    }

    /**
     * General constructor used for every role except those fixed by the String and float[]
     * constructors.
     */
    public AdEventRouter(Object target, int eventType) {
        this.eventType = eventType;
        this.target = target;
    }

    @Override
    public void onVideoInit(NativeExpressADView view) {
    }

    @Override
    public void onVideoLoading(NativeExpressADView view) {
    }

    @Override
    public void onVideoPageClose(NativeExpressADView view) {
    }

    @Override
    public void onVideoPageOpen(NativeExpressADView view) {
    }

    @Override
    public void onVideoReady(long duration) {
    }

    /**
     * Fixes eventType at 7 and stores the url string as target.
     */
    public AdEventRouter(String url, HashMap map) {
        this.eventType = 7;
        this.target = url;
    }

    /**
     * eventType 10 sends the error message and code as separate keys, 8015 and 8014. 14, 15 and
     * the default branch each wrap the error for their own target type.
     */
    @Override
    public void onVideoError(AdError adError) {
        switch (eventType) {
            case 10:
                {
                    MediationApiLog.i("TMe", "GdtFullVideoLoader onVideoError");
                    MediationBaseAdBridge bridge = (RewardAdHolder) this.target;
                    // A null adError sends nothing for eventType 10, because its message and code
                    // are read directly.
                    if (bridge.mGMAd != null && adError != null) {
                        SparseArray<Object> array = new SparseArray<>();
                        com.huawei.hms.ads.EventArrays.putEvent(1021, array, -99999987, -99999985, Void.class);
                        array.put(8015, adError.getErrorMsg());
                        array.put(8014, adError.getErrorCode());
                        bridge.mGMAd.apply(array);
                    }
                    return;
                }
            case 14:
                {
                    CommonUtils.log("onVideoError adError = " + adError);
                    NativeMediaAd mediaAd = (NativeMediaAd) this.target;
                    if (mediaAd.callback != null) {
                        SparseArray array = new SparseArray<>();
                        array.put(-99999987, 60010);
                        array.put(-99999985, Void.class);
                        array.put(50006, new AdErrorWrapper(adError));
                        mediaAd.callback.apply(array);
                    }
                    return;
                }
            case 15:
                {
                    CommonUtils.log("onVideoError adError = " + adError);
                    InterstitialAd interstitialAd = (InterstitialAd) this.target;
                    if (interstitialAd.callback != null) {
                        SparseArray array = new SparseArray<>();
                        array.put(-99999987, 60010);
                        array.put(-99999985, Void.class);
                        array.put(50006, new AdErrorWrapper(adError));
                        interstitialAd.callback.apply(array);
                    }
                    return;
                }
            default:
                {
                    CommonUtils.log("onVideoError adError = " + adError);
                    NativeVideoAd videoAd = (NativeVideoAd) this.target;
                    if (videoAd.callback != null) {
                        SparseArray array = new SparseArray<>();
                        array.put(-99999987, 60010);
                        array.put(-99999985, Void.class);
                        array.put(50006, new AdErrorWrapper(adError));
                        videoAd.callback.apply(array);
                    }
                    return;
                }
        }
    }

    @Override
    public void onVideoReady(NativeExpressADView view, long duration) {
    }

    /**
     * Copies source into a new nine-element array with eventType 24. A shorter source leaves the
     * remaining entries zero, and a source longer than nine throws.
     */
    public AdEventRouter(float[] source) {
        this.eventType = 24;
        this.target = new float[9];
        int length = source.length;
        for (int index = 0; index < length; index++) {
            ((float[]) this.target)[index] = source[index];
        }
    }

    @Override
    public void onVideoCached(NativeExpressADView view) {
    }

    @Override
    public void onVideoPause(NativeExpressADView view) {
    }

    @Override
    public void onVideoStart(NativeExpressADView view) {
    }

    /**
     * Express ad completion. It is sent only when the ExpressAd has a callback, and the view is
     * used only in the log line.
     */
    @Override
    public void onVideoComplete(NativeExpressADView view) {
        CommonUtils.log("onVideoComplete nativeExpressADView = " + view);
        ExpressAd expressAd = (ExpressAd) this.target;
        if (expressAd.callback != null) {
            SparseArray array = new SparseArray<>();
            com.huawei.hms.ads.EventArrays.putEvent(60005, array, -99999987, -99999985, Void.class);
            expressAd.callback.apply(array);
        }
    }
}
