/*
 * Turns the Uri in a picked-image Intent into a file path, or returns null when none is found.
 * getImagePath takes the document-aware route on API 19 and above and a plain query below that.
 * Both routes end in getPath, which reads the DATA column of the first matching row.
 */
package com.quaratra.fgreedy.utils;

import android.annotation.TargetApi;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/**
 * 相册选图返回的 Uri 转文件路径
 */
public class UriUtils {

    public static String getImagePath(Context context, Intent data) {
        if (data == null || data.getData() == null) {
            return null;
        }
        Uri uri = data.getData();
        if (Build.VERSION.SDK_INT >= 19) {
            return getImagePathOnKitKat(context, uri);
        }
        return getPath(context, uri, null, null);
    }

    @TargetApi(19)
    private static String getImagePathOnKitKat(Context context, Uri uri) {
        // Document Uris are resolved by provider. Media ids have the form "type:id", and the part
        // after the colon selects a row in external images. Downloads ids are either "raw:" plus a
        // path, returned as is, or a number appended to the public downloads Uri. Any other
        // provider gives null.
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                String id = docId.split(":")[1];
                String selection = MediaStore.Images.Media._ID + "=" + id;
                return getPath(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection, null);
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                if (docId.startsWith("raw:")) {
                    return docId.substring(4);
                }
                try {
                    // A non-numeric id makes Long.valueOf throw, which is turned into a null
                    // result.
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                    return getPath(context, contentUri, null, null);
                } catch (NumberFormatException e) {
                    return null;
                }
            }
            return null;
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            return getPath(context, uri, null, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        return null;
    }

    /**
     * Returns null when the query gives no cursor or no rows, and closes any cursor it gets back.
     */
    private static String getPath(Context context, Uri uri, String selection, String[] selectionArgs) {
        String path = null;
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA},
                selection, selectionArgs, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            }
            cursor.close();
        }
        return path;
    }
}
