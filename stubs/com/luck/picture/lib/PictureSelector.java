// Stand-in for PictureSelector 2.x (com.luck.picture.lib.PictureSelector): picks through the platform's
// pick-content intent; the result's Uri becomes a LocalMedia with a real file path in the cache dir.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import okio.BufferedSink;
import okio.Okio;

public class PictureSelector {
    static Context context;
    static boolean compress;
    static int minimumCompressSize;
    final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
        context = activity.getApplicationContext();
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this);
    }

    /**
     * The copy and the compression both run on the calling thread, whereas the library has already
     * compressed before returning. The list holds at most one item, and any failure leaves it
     * empty instead of reporting an error.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> list = new ArrayList<>();
        Uri uri = data == null ? null : data.getData();
        if (uri == null) return list;
        try {
            File file;
            if ("file".equals(uri.getScheme())) {
                file = new File(uri.getPath());
            } else {
                String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(context.getContentResolver().getType(uri));
                file = new File(context.getCacheDir(), "pick_" + System.currentTimeMillis() + "." + (ext == null ? "jpg" : ext));
                try (InputStream in = context.getContentResolver().openInputStream(uri); BufferedSink sink = Okio.buffer(Okio.sink(file))) {
                    sink.writeAll(Okio.source(in));
                }
            }
            String compressPath = null;
            Bitmap bitmap;
            if (compress && file.length() > minimumCompressSize * 1024L && (bitmap = BitmapFactory.decodeFile(file.getPath())) != null) {
                File out = new File(context.getCacheDir(), "compress_" + System.currentTimeMillis() + ".jpg");
                try (OutputStream os = new FileOutputStream(out)) {
                    // The whole bitmap is re-encoded at its full size with no down-scaling, unlike
                    // the library's compressor, which shrinks large images.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 80, os);
                }
                compressPath = out.getPath();
            }
            list.add(new LocalMedia(file.getPath(), compressPath));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }
}
