package com.jalvimex.user.Utils.PhotoUri;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.math.BigDecimal;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AppUtils {

    /**
     * The first picked image (its compressed copy when there is one) as the multipart "file" part
     * of common/upload.
     */
    public static MultipartBody.Part getPhotoUri(Activity activity, List<LocalMedia> list) {
        LocalMedia media = list.get(0);
        File file = new File(media.isCompressed() ? media.getCompressPath() : media.getPath());
        return MultipartBody.Part.createFormData("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
    }

    /**
     * Loads url into the view, centre-cropped.
     */
    public static void GlidCro(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).centerCrop().into(imageView);
    }

    public static void GlidImg(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).into(imageView);
    }

    public static BigDecimal sub(String v1, String v2) {
        return new BigDecimal(v1).subtract(new BigDecimal(v2));
    }

    /**
     * Drops trailing zeros and a trailing dot after a decimal point: "1.0" gives "1", "1.50" gives
     * "1.5", "10" stays "10".
     */
    public static String subZeroAndDot(String s) {
        return s.indexOf('.') < 0 ? s : s.replaceAll("0+$", "").replaceAll("\\.$", "");
    }
}
