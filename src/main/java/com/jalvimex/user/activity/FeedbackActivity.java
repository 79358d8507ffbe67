/*
 * Collects feedback text plus one required photo and submits them. Tapping add opens
 * PictureSelector. onActivityResult uploads the chosen image under the flag "imgType". The upload
 * reply sets imgPath and imgUrl, loads the thumbnail and shows rl_img. Delete hides it and clears
 * imgPath. Submit checks both inputs and posts them under "feedback". Every reply passes through
 * MessageSuccess, which shows the message and stops on code 0.
 */
package com.jalvimex.user.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.previewlibrary.GPreviewBuilder;
import com.previewlibrary.ZoomMediaLoader;
import com.jalvimex.user.R;
import com.jalvimex.user.Utils.GlideEngine;
import com.jalvimex.user.Utils.ImageLoaders;
import com.jalvimex.user.Utils.ImgViewInfo;
import com.jalvimex.user.Utils.PhotoUri.AppUtils;
import com.jalvimex.user.base.BaseActivity;
import com.jalvimex.user.base.BaseMessageView;
import com.jalvimex.user.base.BasePresenter;
import com.jalvimex.user.bean.uploadBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 意见反馈
 */
public class FeedbackActivity extends BaseActivity implements BaseMessageView {
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.rl_img)
    RelativeLayout rlImg;
    @BindView(R.id.et_cont)
    EditText etCont;
    BasePresenter basePresenter;
    /**
     * imgPath holds the server path sent as "image"; imgUrl holds the full address used
     * for display and preview.
     */
    String imgPath;
    String imgUrl;

    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
        TextView textView=findViewById(R.id.appTitle);
        textView.setText("意见反馈");
        basePresenter = new BasePresenter();
        basePresenter.setMessageView(this, this);
    }

    @OnClick({R.id.iv_add, R.id.tv_submit, R.id.iv_delete, R.id.iv_img})
    public void OnClickView(View view) {
        switch (view.getId()) {
            case R.id.iv_add:
                // maxSelectNum(1) with SINGLE mode limits a pick to one image, so the upload loop
                // below runs once per pick.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .maxSelectNum(1)
                        .imageSpanCount(4)
                        .selectionMode(PictureConfig.SINGLE)
                        .isCamera(true)
                        .isZoomAnim(true)
                        .isEnableCrop(false)
                        .isCompress(true)
                        .isGif(false)
                        .minimumCompressSize(100)// 小于100kb的图片不压缩
                        .isPreviewEggs(true)
                        .isCamera(true)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.iv_delete:
                // Clearing imgPath makes the next submit stop at the photo check until another
                // upload succeeds; imgUrl is left unchanged.
                imgPath = "";
                rlImg.setVisibility(View.GONE);
                break;
            case R.id.iv_img:
                // Registers the image loader before every preview, so the preview library always
                // has one to use.
                ZoomMediaLoader.getInstance().init(new ImageLoaders());
                List<ImgViewInfo> infoList = new ArrayList<>();
                ImgViewInfo imgViewInfo = new ImgViewInfo(imgUrl);
                Rect bounds = new Rect();
                // Records the thumbnail's on-screen rectangle and passes it with the image to the
                // preview.
                ivImg.getGlobalVisibleRect(bounds);
                imgViewInfo.setBounds(bounds);
                infoList.add(imgViewInfo);
                GPreviewBuilder.from(FeedbackActivity.this)
                        .setData(infoList)
                        .setCurrentIndex(0)
                        .setSingleFling(true)
                        .setDrag(true)
                        .setType(GPreviewBuilder.IndicatorType.Number)
                        .start();
                break;
            case R.id.tv_submit:
                String sCont = etCont.getText().toString().trim();
                // Trimming means text made only of spaces counts as empty.
                if (TextUtils.isEmpty(sCont)) {
                    toast("内容不能为空");
                    return;
                }
                if (TextUtils.isEmpty(imgPath)) {
                    toast("请上传照片");
                    return;
                }
                HashMap<String, Object> map = new HashMap<>();
                map.put("content", sCont);
                map.put("image", imgPath);
                basePresenter.getfeedback("feedback", map);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns a result other than RESULT_OK, so nothing is uploaded and the
        // current image stays.
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
                if (localMedia.size() > 0) {
                    for (LocalMedia media : localMedia) {
                        // Each image goes up in its own one-element list and request; if several
                        // replies arrived, the last one handled would set imgPath.
                        List<LocalMedia> photoSelect = new ArrayList<>();
                        photoSelect.add(media);
                        basePresenter.getupload("imgType", AppUtils.getPhotoUri(this, photoSelect));
                    }
                }
            }
        }
    }

    @Override
    public void MessageSuccess(String flag, JSONObject object) {
        // A failed upload or submit stops here, so an earlier uploaded image remains in place.
        if (object.getInteger("code") == 0) {
            toast(object.getString("msg"));
            return;
        }
        switch (flag) {
            case "imgType":
                uploadBean bean = JSON.parseObject(object.toString(), uploadBean.class);
                imgPath = bean.data.url;
                imgUrl = bean.data.fullurl;
                // The thumbnail is loaded from fullurl, the same address the preview later opens
                // through imgUrl.
                AppUtils.GlidCro(this, ivImg, bean.data.fullurl);
                rlImg.setVisibility(View.VISIBLE);
                break;
            case "feedback":
                toast(object.getString("msg"));
                loge(object.getInteger("code"));
                // Past the code-0 check, only code 1 closes the screen; any other code shows the
                // message and keeps the form open.
                if (object.getInteger("code") == 1) {
                    finish();
                }
                break;
        }
    }
}
