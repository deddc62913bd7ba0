// Stand-in for OkGo 3.x: response cache, one serialized CacheEntity file per key in the app's cache dir.
package com.lzy.okgo.db;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheEntity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import okio.ByteString;

public class CacheManager {

    private static final CacheManager INSTANCE = new CacheManager();

    public static CacheManager getInstance() {
        return INSTANCE;
    }

    /** The entry stored under key, or null when there is none or it cannot be read. */
    public synchronized CacheEntity<?> get(String key) {
        File file = file(key);
        if (!file.isFile()) return null;
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return (CacheEntity<?>) in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            return null;
        }
    }

    /** Stores entity under key; an entity that cannot be serialized leaves no entry. */
    public synchronized void replace(String key, CacheEntity<?> entity) {
        File file = file(key);
        file.getParentFile().mkdirs();
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(entity);
        } catch (IOException e) {
            file.delete();
        }
    }

    private File file(String key) {
        File dir = new File(OkGo.getInstance().getContext().getCacheDir(), "okgo");
        return new File(dir, ByteString.encodeUtf8(key).md5().hex());
    }
}
