/*
 * Static helpers that gather device and app state for a crash report and store it. Each append
 * method adds one named JSON object or array (storage, memory or activities) to the caller's
 * JSONObject, recordCrashEvent keeps per-type counts in shared preferences, and writeJson saves a
 * report as UTF-8. getProcessName finds this process by comparing pids.
 */
package core;

import android.app.ActivityManager;
import android.app.ActivityThread;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.Process;
import android.os.StatFs;
import android.util.Log;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Helpers of the crash reporter. */
public final class CommonUtils {
    private CommonUtils() {
    }

    /** The name of this process, as the activity manager lists it; null when it is not listed. */
    public static String getProcessName() {
        // The context comes from ActivityThread.currentApplication() rather than a parameter, so
        // callers need not pass one.
        ActivityManager manager = ActivityThread.currentApplication().getSystemService(ActivityManager.class);
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.pid == Process.myPid()) {
                    return process.processName;
                }
            }
        }
        return null;
    }

    public static void appendStorageInfo(JSONObject json) throws JSONException {
        // This measures the partition that holds the data folder, in bytes; "free" is the space
        // that apps may use, not the raw free blocks.
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        JSONObject storage = new JSONObject();
        storage.put("total", stat.getTotalBytes());
        storage.put("free", stat.getAvailableBytes());
        json.put("storage", storage);
    }

    public static void appendMemoryInfo(JSONObject json, ActivityManager manager) throws JSONException {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        manager.getMemoryInfo(info);
        JSONObject memory = new JSONObject();
        memory.put("total", info.totalMem);
        memory.put("available", info.availMem);
        // lowMemory is the system's own flag that free memory has fallen below its threshold.
        memory.put("low", info.lowMemory);
        json.put("memory", memory);
    }

    /** Adds the top activity of each of the app's tasks. */
    public static void appendActivityInfo(JSONObject json, ActivityManager manager) throws JSONException {
        JSONArray activities = new JSONArray();
        for (ActivityManager.AppTask task : manager.getAppTasks()) {
            ActivityManager.RecentTaskInfo info = task.getTaskInfo();
            // Tasks whose info or top activity is null are skipped, so the array holds only class
            // names.
            if (info != null && info.topActivity != null) {
                activities.put(info.topActivity.getClassName());
            }
        }
        json.put("activities", activities);
    }

    /** Counts the crashes of each kind, with the thread of the last one. */
    public static void recordCrashEvent(Context context, String type, String threadName) {
        SharedPreferences prefs = context.getSharedPreferences("crash_events", Context.MODE_PRIVATE);
        // commit writes synchronously, so the count is saved even if the process dies right after.
        // A second crash of the same type raises its count from 1 to 2 and replaces its _thread
        // entry.
        prefs.edit().putInt(type, prefs.getInt(type, 0) + 1).putString(type + "_thread", threadName).commit();
    }

    public static void writeJson(File dir, String name, JSONObject json) throws IOException {
        // This throws only when the folder is absent and can't be made; an existing file of the
        // same name is overwritten.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot make " + dir);
        }
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            // Writes the compact JSON text; try-with-resources closes the stream even when write
            // throws.
            out.write(json.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    public static void log(String msg) {
        Log.d("CommonUtils", msg);
    }
}
