/*
 * File helpers: recursive delete, size lookup, and a small string cache kept as one UTF-8 JSON
 * file per integer key in the app's internal files directory. save2Local and loadFromLocal build
 * the same file name through localFile, so a value saved under a key is read back under that key.
 * Both log I/O errors instead of throwing.
 */
package com.quaratra.fgreedy.utils;

import com.quaratra.fgreedy.base.MyApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件工具
 */
public class FileUtils {

    /**
     * 删除文件(目录则递归删除)
     */
    public static void deleteFile(File file) {
        // Null or missing input is a no-op.
        if (file == null || !file.exists()) {
            return;
        }
        if (file.isDirectory()) {
            // Children are deleted first because File.delete only removes empty directories;
            // listFiles gives null on an I/O error, and then the directory delete below simply
            // fails.
            File[] files = file.listFiles();
            if (files != null) {
                for (File f : files) {
                    deleteFile(f);
                }
            }
        }
        file.delete();
    }

    /**
     * 文件大小(字节)
     */
    public static long getFileSize(File file) throws Exception {
        // A null or missing file reports 0 bytes rather than failing.
        if (file == null || !file.exists()) {
            return 0;
        }
        return file.length();
    }

    private static File localFile(int key) {
        // Key 3 maps to local_cache_3.json.
        return new File(MyApplication.getContext().getFilesDir(), "local_cache_" + key + ".json");
    }

    /**
     * 保存数据到本地缓存
     */
    public static void save2Local(int key, String json) {
        OutputStream out = null;
        try {
            // FileOutputStream truncates, so each save replaces the previous value for that key.
            out = new FileOutputStream(localFile(key));
            out.write(json.getBytes("UTF-8"));
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * 读取本地缓存, 没有返回 null
     */
    public static String loadFromLocal(int key) {
        File file = localFile(key);
        // A key never saved gives null, the same result as a failed read, so callers can't tell
        // the two apart.
        if (!file.exists()) {
            return null;
        }
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            // The file is read in 4 KB chunks until end of stream, so a file of any length is
            // fully collected before it is decoded as UTF-8.
            byte[] buf = new byte[4096];
            int len;
            while ((len = in.read(buf)) != -1) {
                bos.write(buf, 0, len);
            }
            return bos.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
