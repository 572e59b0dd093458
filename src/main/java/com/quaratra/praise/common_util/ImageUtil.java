/*
 * Resolves an image Uri to a file path, or returns null when it can't. Document Uris from the
 * external storage, downloads and media providers each map to a path or a MediaStore query. Other
 * content Uris are queried directly, and file Uris return their own path. Every query goes through
 * getDataColumn, which reads DATA from the first row.
 */
package com.quaratra.praise.common_util;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

public class ImageUtil {

    private ImageUtil() {
    }

    /**
     * 根据Uri获取图片的绝对路径
     */
    public static String getImageAbsolutePath(Context context, Uri imageUri) {
        if (context == null || imageUri == null) {
            return null;
        }
        // Document handling needs API 19. Below that, or for non-document Uris, the scheme
        // decides.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(context, imageUri)) {
            if ("com.android.externalstorage.documents".equals(imageUri.getAuthority())) {
                String[] split = DocumentsContract.getDocumentId(imageUri).split(":");
                // Only the primary volume maps: "primary:DCIM/a.jpg" becomes the external storage
                // root plus "/DCIM/a.jpg". Any other volume gives null.
                if ("primary".equalsIgnoreCase(split[0])) {
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            } else if ("com.android.providers.downloads.documents".equals(imageUri.getAuthority())) {
                String id = DocumentsContract.getDocumentId(imageUri);
                Uri contentUri;
                try {
                    // A downloads id must be numeric to append it; otherwise the result is null.
                    contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(id));
                } catch (NumberFormatException e) {
                    return null;
                }
                return getDataColumn(context, contentUri, null, null);
            } else if ("com.android.providers.media.documents".equals(imageUri.getAuthority())) {
                String[] split = DocumentsContract.getDocumentId(imageUri).split(":");
                String type = split[0];
                // A type other than image, video or audio leaves this null, which getDataColumn
                // returns as null.
                Uri contentUri = null;
                if ("image".equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                // The id after the colon is passed as a selection argument.
                return getDataColumn(context, contentUri, MediaStore.Images.Media._ID + "=?", new String[]{split[1]});
            }
        } else if ("content".equalsIgnoreCase(imageUri.getScheme())) {
            return getDataColumn(context, imageUri, null, null);
        } else if ("file".equalsIgnoreCase(imageUri.getScheme())) {
            return imageUri.getPath();
        }
        return null;
    }

    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        if (uri == null) {
            return null;
        }
        String column = MediaStore.Images.Media.DATA;
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{column}, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                // If the column is missing, getColumnIndexOrThrow throws IllegalArgumentException,
                // caught below as null; finally closes the cursor on every path.
                return cursor.getString(cursor.getColumnIndexOrThrow(column));
            }
        } catch (IllegalArgumentException e) {
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }
}
