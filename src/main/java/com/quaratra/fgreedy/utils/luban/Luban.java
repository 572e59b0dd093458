/*
 * Compresses one image file off the main thread and reports the result on the main thread. load
 * and setCompressListener set the source and listener; launch then runs thirdCompress, which picks
 * target dimensions and a KB limit from aspect ratio and resolution. compress decodes with a
 * sample size, rotatingImage applies the EXIF rotation, and saveImage lowers JPEG quality until
 * the limit is met. Outputs go to luban_disk_cache under the app cache directory, while small
 * enough images are returned as the original file.
 */
package com.quaratra.fgreedy.utils.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片压缩(鲁班算法, 第三档): 按长宽比算出目标尺寸和大小, inSampleSize 解码, 旋转校正, 降质量写 JPEG 到缓存目录
 */
public class Luban {

    public static final int THIRD_GEAR = 3;

    private static final String DEFAULT_DISK_CACHE_DIR = "luban_disk_cache";

    /**
     * Every output lands here, named by the current time in milliseconds.
     */
    private final File mCacheDir;
    /**
     * Bound to the main looper, so results are delivered on the UI thread whichever thread calls
     * launch.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private File mFile;
    private int gear = THIRD_GEAR;
    private OnCompressListener compressListener;

    private Luban(File cacheDir) {
        mCacheDir = cacheDir;
    }

    public static Luban get(Context context) {
        File cacheDir = new File(context.getCacheDir(), DEFAULT_DISK_CACHE_DIR);
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        return new Luban(cacheDir);
    }

    public Luban load(File file) {
        mFile = file;
        return this;
    }

    public Luban putGear(int gear) {
        this.gear = gear;
        return this;
    }

    public Luban setCompressListener(OnCompressListener listener) {
        compressListener = listener;
        return this;
    }

    /**
     * 开始压缩(子线程), 结果回调到主线程
     */
    public void launch() {
        if (compressListener != null) {
            // onStart runs synchronously on the calling thread before the worker starts.
            compressListener.onStart();
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // load must be called first; with no file, the null causes an exception that
                    // arrives through onError like any other failure.
                    final File result = thirdCompress(mFile);
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (compressListener != null) {
                                compressListener.onSuccess(result);
                            }
                        }
                    });
                } catch (final Throwable e) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (compressListener != null) {
                                compressListener.onError(e);
                            }
                        }
                    });
                }
            }
        }).start();
    }

    private File thirdCompress(File file) throws IOException {
        String thumb = mCacheDir.getAbsolutePath() + File.separator + System.currentTimeMillis() + ".jpg";
        String filePath = file.getAbsolutePath();
        int angle = getImageSpinAngle(filePath);
        int[] size = getImageSize(filePath);
        if (size[0] <= 0 || size[1] <= 0) {
            throw new IOException("无法解码图片: " + filePath);
        }
        int width = size[0];
        int height = size[1];
        // Odd dimensions are rounded up to even; then width becomes the short side and height the
        // long side, so portrait and landscape follow the same rules.
        int thumbW = width % 2 == 1 ? width + 1 : width;
        int thumbH = height % 2 == 1 ? height + 1 : height;

        width = thumbW > thumbH ? thumbH : thumbW;
        height = thumbW > thumbH ? thumbW : thumbH;

        // scale is the short side over the long side, between 0 and 1. 0.5625 is 9:16, so the
        // branches cover squarer than 9:16, from 9:16 down to just over 1:2, and 1:2 or longer.
        double scale = ((double) width / height);
        double maxSize;

        if (scale <= 1 && scale > 0.5625) {
            if (height < 1664) {
                if (file.length() / 1024 < 150) {
                    // The original file itself is returned here, not a copy, so the result may be
                    // a file the caller owns.
                    return file;
                }
                maxSize = (width * height) / Math.pow(1664, 2) * 150;
                maxSize = maxSize < 60 ? 60 : maxSize;
            } else if (height < 4990) {
                // Example: a 3000×4000 photo has scale 0.75 and a height under 4990, so the target
                // is 1500×2000 and maxSize = 3,000,000 / 2495² × 300 ≈ 144.6 KB.
                thumbW = width / 2;
                thumbH = height / 2;
                maxSize = (thumbW * thumbH) / Math.pow(2495, 2) * 300;
                maxSize = maxSize < 60 ? 60 : maxSize;
            } else if (height < 10240) {
                thumbW = width / 4;
                thumbH = height / 4;
                maxSize = (thumbW * thumbH) / Math.pow(2560, 2) * 300;
                maxSize = maxSize < 100 ? 100 : maxSize;
            } else {
                // Above 10240 px, the divisor is the long side in whole multiples of 1280, rounded
                // down.
                int multiple = height / 1280 == 0 ? 1 : height / 1280;
                thumbW = width / multiple;
                thumbH = height / multiple;
                maxSize = (thumbW * thumbH) / Math.pow(2560, 2) * 300;
                maxSize = maxSize < 100 ? 100 : maxSize;
            }
        } else if (scale <= 0.5625 && scale > 0.5) {
            if (height < 1280 && file.length() / 1024 < 200) {
                return file;
            }
            // Example: 1080×1920, exactly 9:16, lands here; 1920/1280 = 1, so the size stays and
            // maxSize = 1080×1920 / (1440×2560) × 400 = 225 KB.
            int multiple = height / 1280 == 0 ? 1 : height / 1280;
            thumbW = width / multiple;
            thumbH = height / multiple;
            maxSize = (thumbW * thumbH) / (1440.0 * 2560.0) * 400;
            maxSize = maxSize < 100 ? 100 : maxSize;
        } else {
            // multiple works out to ceil(short side / 1280): a 1000×3000 image has scale 1/3, gets
            // multiple 1, and maxSize = 3,000,000 / (1280×3840) × 500 ≈ 305 KB.
            int multiple = (int) Math.ceil(height / (1280.0 / scale));
            thumbW = width / multiple;
            thumbH = height / multiple;
            maxSize = ((thumbW * thumbH) / (1280.0 * (1280 / scale))) * 500;
            maxSize = maxSize < 100 ? 100 : maxSize;
        }
        // The long cast drops the fraction, so 144.6 becomes a 144 KB limit.
        return compress(filePath, thumb, thumbW, thumbH, angle, (long) maxSize);
    }

    /**
     * 图片宽高
     */
    private static int[] getImageSize(String imagePath) {
        // The decode reads only the bounds, so no pixels are allocated; an unreadable file leaves
        // both values at -1, which thirdCompress rejects.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        return new int[]{options.outWidth, options.outHeight};
    }

    /**
     * 按目标宽高算 inSampleSize 解码
     */
    private static Bitmap compress(String imagePath, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);

        int outH = options.outHeight;
        int outW = options.outWidth;
        int inSampleSize = 1;
        // The loop finds the largest power of two that keeps both halved dimensions above the
        // target, and the ceil ratios below can raise it. For example, 3000×4000 to 1500×2000
        // stays 1 in the loop, both ratios are 2, so the decode uses 2 and yields 1500×2000.
        if (outH > height || outW > width) {
            int halfH = outH / 2;
            int halfW = outW / 2;
            while ((halfH / inSampleSize) > height && (halfW / inSampleSize) > width) {
                inSampleSize *= 2;
            }
        }
        options.inSampleSize = inSampleSize;
        options.inJustDecodeBounds = false;

        int heightRatio = (int) Math.ceil(options.outHeight / (float) height);
        int widthRatio = (int) Math.ceil(options.outWidth / (float) width);
        if (heightRatio > 1 || widthRatio > 1) {
            // The decoder rounds a non-power-of-two sample size down to a power of two, so a ratio
            // of 3 decodes as 2.
            options.inSampleSize = Math.max(Math.max(heightRatio, widthRatio), inSampleSize);
        }
        return BitmapFactory.decodeFile(imagePath, options);
    }

    /**
     * 照片的旋转角度
     */
    private static int getImageSpinAngle(String path) {
        int degree = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            // Only the three pure rotations are mapped; flipped or transposed orientations and
            // read failures give 0, so no rotation is applied.
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return degree;
    }

    /**
     * Decodes at reduced size, rotates, then saves; a decode that returns null becomes an
     * IOException, so launch reports it through onError.
     */
    private static File compress(String largeImagePath, String thumbFilePath, int width, int height, int angle, long size) throws IOException {
        Bitmap thbBitmap = compress(largeImagePath, width, height);
        if (thbBitmap == null) {
            throw new IOException("无法解码图片: " + largeImagePath);
        }
        thbBitmap = rotatingImage(angle, thbBitmap);
        return saveImage(thumbFilePath, thbBitmap, size);
    }

    private static Bitmap rotatingImage(int angle, Bitmap bitmap) {
        if (angle == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        // The matrix produces a new, rotated bitmap; filter true smooths the resampling.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * 质量从 100 往下降, 直到不超过 size(KB), 写入文件
     */
    private static File saveImage(String filePath, Bitmap bitmap, long size) throws IOException {
        // The directory is the path up to its last '/', which thirdCompress always provides.
        File result = new File(filePath.substring(0, filePath.lastIndexOf("/")));
        if (!result.exists() && !result.mkdirs()) {
            throw new IOException("无法创建目录: " + result);
        }
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        int options = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, options, stream);
        // Quality goes 100, 94, 88 and so on down to 4, at most 17 encodes; if even quality 4 is
        // over the limit, the file is written anyway.
        while (stream.toByteArray().length / 1024 > size && options > 6) {
            stream.reset();
            options -= 6;
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, stream);
        }
        // The bitmap is recycled once it is encoded, so it must not be used after this call.
        bitmap.recycle();
        FileOutputStream fos = new FileOutputStream(filePath);
        fos.write(stream.toByteArray());
        fos.flush();
        fos.close();
        return new File(filePath);
    }
}
