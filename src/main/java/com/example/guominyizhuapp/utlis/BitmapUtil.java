package com.example.guominyizhuapp.utlis;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.example.guominyizhuapp.MyApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtil {
    /** longest side kept, in pixels */
    private static final int MAX_SIDE = 1280;
    /** target file size, in KB */
    private static final int MAX_KB = 200;

    /**
     * Scales the picture at path down and writes it as JPEG into the app's cache directory.
     *
     * @return path of the compressed file, or path itself when the file is already small
     */
    public static String compressImage(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (new File(path).length() / 1024 <= MAX_KB && Math.max(options.outWidth, options.outHeight) <= MAX_SIDE) {
            return path;
        }
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        while (baos.size() / 1024 > MAX_KB && quality > 10) {
            baos.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        File file = new File(MyApplication.getContext().getCacheDir(), "compress_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(file)) {
            baos.writeTo(fos);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file.getPath();
    }
}
