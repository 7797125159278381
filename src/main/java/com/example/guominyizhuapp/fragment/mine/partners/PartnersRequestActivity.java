/*
 * Form for applying to become a partner individual, or for editing an earlier application.
 * initView asks the server for an existing application and, if one is found, fills in the fields,
 * remembers its id and shows its certificate photo. Tapping the photo opens a one-image picker;
 * onActivityResult shows the chosen picture, compresses it and uploads it, and the upload callback
 * stores the returned URL in zhiyezheng. The submit button checks the required fields and that
 * URL, then posts the form and closes the screen on result "0". Because id and zhiyezheng are set
 * by asynchronous callbacks, a submit reads whatever they hold at the moment of the tap.
 */
package com.example.guominyizhuapp.fragment.mine.partners;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.guominyizhuapp.R;
import com.example.guominyizhuapp.fragment.mine.cooperative.CooperativeRequestActivity;
import com.example.guominyizhuapp.api.GetReturnMsg;
import com.example.guominyizhuapp.base.BaseActivity;
import com.example.guominyizhuapp.bean.CommenBean;
import com.example.guominyizhuapp.bean.UpPictureBean;
import com.example.guominyizhuapp.fragment.mine.bean.HeZuoGeRenHuiBean;
import com.example.guominyizhuapp.http.ReturnMessage;
import com.example.guominyizhuapp.utlis.BitmapUtil;
import com.example.guominyizhuapp.utlis.GlideEngine;
import com.example.guominyizhuapp.utlis.SetBarHeightScreenUtils;
import com.example.guominyizhuapp.utlis.SpKeyBean;
import com.example.guominyizhuapp.utlis.SpUtils;
import com.example.guominyizhuapp.utlis.StringUtil;
import com.example.guominyizhuapp.utlis.StringUtils;
import com.example.guominyizhuapp.utlis.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
申请开通合作个人的界面
 */
public class PartnersRequestActivity extends BaseActivity {
    @BindView(R.id.Re_tittle)
    RelativeLayout ReTittle;
    @BindView(R.id.tv_tittle)
    TextView tvTittle;
    @BindView(R.id.ed_occupation)
    EditText edOccupation; //职业
    @BindView(R.id.ed_zhiye_number)
    EditText edZhiyeNumber; //执业证编号
    @BindView(R.id.ed_gangwei)
    EditText edGangwei; //岗位
    @BindView(R.id.img_zhiyezheng)
    ImageView imgZhiyezheng; //执业证照片
    @BindView(R.id.img_two)
    ImageView imgTwo;
    @BindView(R.id.ed_jianjie)
    EditText edJianjie; //个人简介
    @BindView(R.id.ed_hobby)
    EditText edHobby; //爱好特长
    @BindView(R.id.btn)
    Button btn;

    /**
     * Result of the last pick; only its first entry is used, since the picker allows exactly one
     * image.
     */
    List<LocalMedia> selectList;
    /**
     * Rebuilt on every pick so that it holds just the one compressed file to upload.
     */
    List<File> fileList;
    GetReturnMsg msg = new GetReturnMsg();
    /**
     * Stays empty until an earlier application is loaded or an upload succeeds. The picture is
     * shown before the upload reply arrives, so a submit made in that gap is refused by
     * ifTextNull.
     */
    private String zhiyezheng = ""; //执业证照片的url
    /**
     * Set only by getinfo, from an earlier application; it stays empty for a first request.
     */
    private String id = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_partners_request;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        SetBarHeightScreenUtils.set(PartnersRequestActivity.this, ReTittle);
        tvTittle.setText("申请开通合作个人");
        tvTittle.setTextSize(18);
        // Runs after the views are bound, so that its reply can write into them.
        getinfo();
    }

    @Override
    protected void initData() {

    }

    @Override
    public boolean setAndroidNativeLightStatusBar() {
        return false;
    }

    /*
    获取合作个人信息判断以前申请过没有
     */
    public void getinfo() {
        msg.getHezuogeren(SpUtils.getInstance().getString(SpKeyBean.uid, ""), new ReturnMessage() {
            @Override
            public void returnJson(JsonObject jsonObject) {
                HeZuoGeRenHuiBean bean = new Gson().fromJson(jsonObject.toString(), HeZuoGeRenHuiBean.class);
                // Both conditions must hold: a "0" reply without an id counts as no earlier
                // application, and the form stays blank with id empty.
                if (bean.getResult().equals("0") && StringUtil.isNoEmpty(bean.getId())) {
                    id = bean.getId();
                    edOccupation.setText(bean.getHezuogerenZhiye());
                    edZhiyeNumber.setText(bean.getZhiyeNumber());
                    edGangwei.setText(bean.gangwei);
                    edJianjie.setText(bean.getJianjie());
                    edHobby.setText(bean.getZhuanchang());
                    zhiyezheng = bean.getZhiyezheng();
                    // The stored URL is shown in the same way as a fresh pick, with the
                    // placeholder hidden and a transparent background, so both paths look alike.
                    Glide.with(mContext).load(zhiyezheng).into(imgZhiyezheng);
                    imgTwo.setVisibility(View.GONE);
                    imgZhiyezheng.setBackgroundResource(R.drawable.img_shape_touming);
                }
            }
        });
    }

    @OnClick({R.id.ll_back, R.id.img_zhiyezheng, R.id.btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.img_zhiyezheng: //执业证照片
                selectUicon();
                break;
            case R.id.btn:    //申请开通合作个人
                ifTextNull();
                break;
        }
    }

    // 选择图片回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result for another request code, changes nothing, so the previous
        // photo and URL are kept.
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            selectList = PictureSelector.obtainMultipleResult(data);
            // The local original is shown at once; only the compressed copy below is uploaded.
            imgZhiyezheng.setImageBitmap(CooperativeRequestActivity.getLoacalBitmap(localPath(selectList.get(0))));
            imgTwo.setVisibility(View.GONE);
            imgZhiyezheng.setBackgroundResource(R.drawable.img_shape_touming);
            fileList = new ArrayList<>();
            // compressImage returns the path unchanged when the file is at most 200 KB and its
            // longest side at most 1280 px. Otherwise it writes a JPEG into the cache. For
            // example, a 4000x3000 photo gets sample size 4 (4000, 2000, then 1000 ≤ 1280) and is
            // decoded at 1000x750.
            fileList.add(new File(BitmapUtil.compressImage(localPath(selectList.get(0)))));
            addimg();
        }
    }

    /**
     * Uses the first non-empty path, in the order Android Q copy, real path, then plain path.
     */
    private String localPath(LocalMedia media) {
        return StringUtils.isNotEmpty(media.getAndroidQToPath()) ? media.getAndroidQToPath()
                : StringUtils.isNotEmpty(media.getRealPath()) ? media.getRealPath() : media.getPath();
    }

    /*
    上传执业证照片
     */
    private void addimg() {
        msg.addimg(fileList, new ReturnMessage() {
            @Override
            public void returnJson(JsonObject jsonObject) {
                UpPictureBean bean = new Gson().fromJson(jsonObject.toString(), UpPictureBean.class);
                // On success the returned object is the photo's URL. On failure only a toast is
                // shown and zhiyezheng keeps its previous value, either empty or the earlier
                // photo.
                if (bean.getResult().equals("0")) {
                    zhiyezheng = bean.getObject();
                } else {
                    ToastUtils.showTextToas(mContext, bean.getResultNote());
                }
            }
        });
    }

    /*
    调相片
     */
    public void selectUicon() {
        // Allows exactly one image from the gallery or camera, with no crop; the choice comes back
        // through onActivityResult under CHOOSE_REQUEST.
        PictureSelector.create(PartnersRequestActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1)
                .minSelectNum(1)
                .previewImage(false)
                .selectionMode(PictureConfig.MULTIPLE)
                .isCamera(true)
                .enableCrop(false)
                .compress(true)
                .withAspectRatio(1, 1)
                .rotateEnabled(false)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /*
    点击申请判空; 个人简介和爱好特长可不填
     */
    private void ifTextNull() {
        // Only the first missing item is reported. The checks do not trim, so text made only of
        // spaces passes.
        if (edOccupation.getText().toString().isEmpty()) {
            ToastUtils.showTextToas(mContext, "请填写职业");
            return;
        } else if (edZhiyeNumber.getText().toString().isEmpty()) {
            ToastUtils.showTextToas(mContext, "请填写执业证编号");
            return;
        } else if (edGangwei.getText().toString().isEmpty()) {
            ToastUtils.showTextToas(mContext, "请填写岗位");
            return;
        } else if (zhiyezheng.isEmpty()) {
            ToastUtils.showTextToas(mContext, "请上传执业证照片");
            return;
        }

        // The keys are the ones getinfo reads back, so an edited application round-trips through
        // the same fields.
        Map<String, String> param = new HashMap<>();
        param.put("uid", SpUtils.getInstance().getString(SpKeyBean.uid, ""));
        param.put("hezuogerenZhiye", edOccupation.getText().toString());
        param.put("zhiyeNumber", edZhiyeNumber.getText().toString());
        param.put("gangwei", edGangwei.getText().toString());
        param.put("zhiyezheng", zhiyezheng);
        param.put("jianjie", edJianjie.getText().toString());
        param.put("zhuanchang", edHobby.getText().toString());
        // id is sent only for an existing application; a first-time request leaves it out.
        if (!id.isEmpty()) {
            param.put("id", id);
        }
        msg.applyHezuogeren(param, new ReturnMessage() {
            @Override
            public void returnJson(JsonObject jsonObject) {
                CommenBean bean = new Gson().fromJson(jsonObject.toString(), CommenBean.class);
                ToastUtils.showTextToas(mContext, bean.getResultNote());
                // The toast shows on either outcome, but only success closes the screen; a failed
                // submit keeps the form for another try.
                if (bean.getResult().equals("0")) {
                    finish();
                }
            }
        });
    }
}
