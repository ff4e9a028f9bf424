/*
 * Persists CacheEntry objects with Java serialization, one file per key, in a cache_entries
 * folder, and stores the user as Gson JSON inside such an entry under the key userModel. init must
 * run first to set dir. Until then get and getCachedData return null, and put and saveUserModel do
 * nothing.
 */
package com.za.app.cab.cache;

import android.content.Context;

import com.google.gson.Gson;
import com.za.app.cab.pojo.sys.UserModel;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Date;

/**
 * Keeps cached answers and the logged-in user as files in the app's cache folder. Until init runs
 * (after the privacy notice is accepted) nothing is stored and nothing is found.
 */
public class CacheManager {

    private static final String KEY_USER = "userModel";

    private static CacheManager instance;

    /**
     * Null until init; every read and write checks it first.
     */
    private File dir;

    private CacheManager() {
    }

    public static void init(Context context) {
        File dir = new File(context.getCacheDir(), "cache_entries");
        // The result of mkdirs is not checked; an existing folder is reused.
        dir.mkdirs();
        getInstance().dir = dir;
    }

    public static CacheManager getInstance() {
        if (instance == null) {
            synchronized (CacheManager.class) {
                if (instance == null) {
                    instance = new CacheManager();
                }
            }
        }
        return instance;
    }

    private File fileOf(String key) {
        // Files are named by the hex of the key's hashCode, so two keys with the same hash share
        // one file, and the later put overwrites the other key's entry.
        return new File(dir, Integer.toHexString(key.hashCode()));
    }

    public CacheEntry get(String key) {
        if (dir == null || key == null || !fileOf(key).exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(fileOf(key)))) {
            CacheEntry entry = (CacheEntry) in.readObject();
            // Handles that shared file name: an entry stored under another key with the same hash
            // is treated as missing.
            return key.equals(entry.getKey()) ? entry : null;
        } catch (IOException | ClassNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    public void put(CacheEntry entry) {
        if (dir == null || entry.getKey() == null) {
            return;
        }
        // Overwrites any earlier entry in the same file; write errors are only printed.
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(fileOf(entry.getKey())))) {
            out.writeObject(entry);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** Stores the logged-in user; null removes it. */
    public void saveUserModel(UserModel userModel) {
        if (dir == null) {
            return;
        }
        if (userModel == null) {
            fileOf(KEY_USER).delete();
            return;
        }
        CacheEntry entry = new CacheEntry();
        entry.setKey(KEY_USER);
        entry.setTime(new Date());
        entry.setType(UserModel.class.getName());
        entry.setData(new Gson().toJson(userModel).getBytes(StandardCharsets.UTF_8));
        put(entry);
    }

    /** The user stored by saveUserModel, or null. */
    public UserModel getCachedData() {
        CacheEntry entry = get(KEY_USER);
        if (entry == null) {
            return null;
        }
        // The type field is not checked; the bytes are always read as UTF-8 JSON of a UserModel.
        return new Gson().fromJson(new String(entry.getData(), StandardCharsets.UTF_8), UserModel.class);
    }
}
