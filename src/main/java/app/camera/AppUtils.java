/*
 * Static helpers for the camera package. Request-parameter builders fill the same fixed fields
 * around a number the caller passes in. Path builders point into the app's internal files
 * directory. Other helpers copy a raw resource to a file, delete files, look up a content path,
 * check arguments and probe a camera. buildParams and buildParamMap carry the same five values,
 * one as RequestParams and one as a plain map. Any field added to one must also be added to the
 * other, or baseParams and baseSignMap stop matching.
 */
package app.camera;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.hardware.Camera;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import lib.http.client.params.RequestParams;

import lib.util.text.strings.PathJoiner;

import com.valberex.dognosesdk.net.HttpUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class AppUtils {
    public static float density;

    public AppUtils() {
    }

    public static void logInfo(String msg) {
        Log.i("LOG", msg);
    }

    /**
     * num is placed in urlParams while the other four fields go through put, so RequestParams
     * holds the number apart from the fixed fields.
     */
    public static RequestParams buildParams(int caseId) {
        RequestParams params = new RequestParams();
        params.urlParams.put("num", String.valueOf(caseId));
        params.put("appKey", HttpUtil.appKey);
        params.put("senceFlag", "android-app");
        params.put("platFormFlag", "android");
        params.put("channelFlag", "app");
        return params;
    }

    /** The base request params of HttpUtil's signed calls: buildParams with the nonce as "num". */
    public static RequestParams baseParams(int nonce) {
        return buildParams(nonce);
    }

    /** The fields HttpUtil signs beside baseParams: buildParamMap with the nonce as "num". */
    public static Map<String, String> baseSignMap(int nonce) {
        return buildParamMap(nonce);
    }

    /**
     * DisplayMetrics reports the current orientation, so this returns the shorter screen side in
     * portrait and the longer one in landscape.
     */
    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    /**
     * Copies the raw resource to targetPath in 1024-byte chunks and overwrites any file already
     * there. Returns 0 on success, or -1 if opening the output or any read or write throws. Both
     * streams are closed in finally on either path.
     */
    public static final int copyRawResource(Context context, int res, String targetPath) {
        InputStream input = context.getResources().openRawResource(res);
        FileOutputStream output = null; //文件输出流对象

        try {
            output = new FileOutputStream(targetPath);
            byte[] buffer = new byte[1024]; //字节缓冲区

            int length;
            // read returns -1 at end of stream, which ends the loop. Only bytes actually read are
            // written, so a short last chunk is not padded.
            while ((length = input.read(buffer)) > 0) {
                output.write(buffer, 0, length);
            }

            return 0;
        } catch (Exception e) { //捕获异常 并且返回-1
            e.printStackTrace();
        } finally {
            try {
                if (input != null) {
                    input.close();
                }

                if (output != null) {
                    output.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

        }

        return -1;
    }

    public static <T> T requireNonNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        } else {
            return value;
        }
    }

    /**
     * Unlike the one-argument form, a null here throws IllegalArgumentException with the name in
     * its message instead of NullPointerException.
     */
    public static <T> T requireNonNull(T value, String name) {
        if (value == null) {
            throw new IllegalArgumentException(name + " should not be null!");
        } else {
            return value;
        }
    }

    /**
     * Joins the absolute internal files directory, a separator and a fixed file name. It only
     * builds the path and does not check that the file exists.
     */
    public static String getConfigPath(Activity activity) {
        return PathJoiner.join((new StringBuilder()).append(activity.getFilesDir().getAbsolutePath()), File.separator, "dognosecfg192.cfg");
    }

    /**
     * Reads the _data column of the first row only. Returns null when the cursor is null or empty,
     * or when the query or column lookup throws, because the exception is swallowed after the
     * cursor is closed.
     */
    public static String getPathFromUri(Context context, Uri uri, String selection, String[] selectionArgs) {
        String[] proj = new String[]{"_data"};

        String path = null;
        Cursor cursor = null;

        try {
            cursor = context.getContentResolver().query(uri, proj, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                int pathIndex = cursor.getColumnIndexOrThrow(proj[0]);
                path = cursor.getString(pathIndex);
            }

            if (cursor != null) {
                cursor.close();
                cursor = null;
            }
        } catch (Exception e) {
            if (cursor != null) {
                cursor.close();
                cursor = null;
            }
        }

        return path;
    }


    public static Map<String, String> buildParamMap(int num) {
        HashMap map = new HashMap();
        map.put("appKey", HttpUtil.appKey);
        map.put("num", "" + num);
        map.put("senceFlag", "android-app");
        map.put("platFormFlag", "android");
        map.put("channelFlag", "app");
        return map;
    }

    /**
     * Deletes depth-first: files inside are deleted and subdirectories are recursed before the
     * directory itself is deleted. A plain file or a missing path is left untouched, and the
     * results of delete are not checked.
     */
    public static void deleteRecursively(File file) {
        if (file != null && file.exists() && file.isDirectory()) {
            File[] itemFiles = file.listFiles();
            if (file.isDirectory()) {
                for (File item : itemFiles) {
                    if (item.isFile()) {
                        item.delete();
                    } else if (item.isDirectory()) {
                        deleteRecursively(item);
                    }
                }
            }
            file.delete();

        }
    }

    public static void checkArgument(boolean requirement) {
        if (!requirement) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * A failed check throws AssertionError carrying the message, not the IllegalArgumentException
     * thrown by the one-argument form.
     */
    public static void checkArgument(boolean requirement, String message) {
        if (!requirement) {
            throw new AssertionError(message);
        }
    }


    /**
     * Returns false when nothing exists at the path. Otherwise it returns File.delete's result,
     * which is false for a directory that is not empty.
     */
    public static boolean deleteFile(String filePath) {
        File file = new File(filePath);
        return file.exists() ? file.delete() : false;
    }

    public static String getWeightsPath(Activity activity) {
        return PathJoiner.join((new StringBuilder()).append(activity.getFilesDir().getAbsolutePath()), File.separator, "weights60000.weights");
    }

    /**
     * Opens the camera and writes its own parameters back to it. Any exception, such as the camera
     * being in use or a bad id, yields false. finally always releases an opened camera so the
     * probe does not keep it. Being static synchronized, calls to this method run one at a time.
     */
    public static synchronized boolean isCameraAvailable(int cameraId) {
        boolean isAvailable = false;
        Camera camera = null;
        try {
            camera = Camera.open(cameraId);
            Camera.Parameters parameters = camera.getParameters();
            camera.setParameters(parameters);
            isAvailable = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (camera != null) {
                camera.release();
            }
        }
        return isAvailable;
    }
}
