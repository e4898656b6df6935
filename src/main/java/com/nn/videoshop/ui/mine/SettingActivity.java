/*
 * Runs the settings screen. It fills the avatar, nickname and phone from MMKV and shows the cache
 * size, then handles avatar change, nickname and phone edits, cache clearing and sign-out. To
 * change the avatar, the picker popup hands a camera or gallery code to the handler. The handler
 * checks permissions and starts the camera or gallery. When that returns, onActivityResult stores
 * the file in imageCache, and uploadImageRunnable compresses and uploads it on an executor thread
 * through the presenter. The presenter reports back through update with "uploadImage" or
 * "regLogout". imageUri, imageCache and isUpImg carry state between these steps.
 */
package com.nn.videoshop.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.http.ExecutorServiceUtil;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BitmapUtil;
import com.example.test.andlang.util.FileUtil;
import com.example.test.andlang.util.ImageUtil;
import com.example.test.andlang.util.LogUtil;
import com.example.test.andlang.util.MMKVUtil;
import com.example.test.andlang.util.PermissionsCheckerUtil;
import com.example.test.andlang.util.PicSelUtil;
import com.example.test.andlang.util.StorageUtils;
import com.example.test.andlang.util.ToastUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.nn.videoshop.MainActivity;
import com.nn.videoshop.R;
import com.nn.videoshop.model.MineModel;
import com.nn.videoshop.myinterface.ConfirmOKI;
import com.nn.videoshop.presenter.MinePresenter;
import com.nn.videoshop.util.BBCUtil;
import com.nn.videoshop.util.Constants;
import com.nn.videoshop.util.http.ApiUtil;
import com.nn.videoshop.widget.CircleImageView;
import com.nn.videoshop.widget.dialog.ConfirmDialog;
import com.nn.videoshop.widget.dialog.SelectPicPopupWindow;

import java.io.File;
import java.util.Observable;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置界面
 */
public class SettingActivity extends BaseLangActivity<MinePresenter> {

    /**
     * Shows the text from BBCUtil.getTotalCacheSize; it is filled in initView and refreshed after
     * the cache is cleared.
     */
    @BindView(R.id.about_cache_text)
    TextView about_cache_text;
    @BindView(R.id.setting_avatar_image)
    CircleImageView setting_avatar_image;
    @BindView(R.id.setting_name_text)
    TextView setting_name_text;
    @BindView(R.id.phone_txt)
    TextView phone_txt;
    /**
     * File to upload. It is set in onActivityResult on the main thread and read by
     * uploadImageRunnable on the executor thread.
     */
    private File imageCache;
    /**
     * Camera output target set by startCemara, also the input and output of the crop intent; the
     * gallery path sets it from the chosen file.
     */
    private Uri imageUri;
    /**
     * True from the start of compression until the "uploadImage" update; while true, clickHeadImg
     * refuses to open the picker again.
     */
    private boolean isUpImg;

    /**
     * These differ from the avatar codes 100, 101 and 103, so the edit-screen check at the end of
     * onActivityResult never overlaps the avatar switch.
     */
    private final int REQ_UPDATE_NICKNAME = 800;
    private final int REQ_UPDATE_USERPHONE = 801;

    //头像用到的参数
    private final int REQUESTCODE_TAKE = 100;
    private final int REQUESTCODE_PICK = 101;
    private final int CROP_PHOTO = 103;
    private int REQUEST_IMAGE = 1024;
    /**
     * Message.what values match the request codes. The camera permission request reuses
     * REQUESTCODE_TAKE, and the gallery one uses the literal 200; doNext checks those same
     * numbers.
     */
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case REQUESTCODE_TAKE://拍照
                    // If any camera permission is missing, no camera starts here; doNext starts it
                    // once the permission result arrives.
                    if (PermissionsCheckerUtil.lacksPermissions(SettingActivity.this, PicSelUtil.TAKE_PHOTO_PERMISSIONS)) {
                        ActivityCompat.requestPermissions(SettingActivity.this, PicSelUtil.TAKE_PHOTO_PERMISSIONS, REQUESTCODE_TAKE);
                    } else {
                        startCemara();
                    }
                    break;
                case REQUESTCODE_PICK://选取图库
                    if (PermissionsCheckerUtil.lacksPermissions(SettingActivity.this, PicSelUtil.WRITE_EXTERNAL_STORAGE_PERMISSIONS)) {
                        ActivityCompat.requestPermissions(SettingActivity.this, PicSelUtil.WRITE_EXTERNAL_STORAGE_PERMISSIONS, 200);
                    } else
                        selectPhoto();
                    break;
                case CROP_PHOTO://裁剪图片回调
                    // Input and output are both imageUri, so the CROP_PHOTO result reads the
                    // cropped image back from that same uri. The extras ask for a 1:1 crop scaled
                    // to 300 by 300.
                    Intent intent = new Intent("com.android.camera.action.CROP");
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    intent.setDataAndType(imageUri, "image/*");
                    intent.putExtra("aspectX", 1);
                    intent.putExtra("aspectY", 1);
                    intent.putExtra("outputX", 300);
                    intent.putExtra("outputY", 300);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                    startActivityForResult(intent, CROP_PHOTO);
                    break;
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        initTitleBar(true, "设置");
        // USER_IMGURL is rewritten after each successful upload; an empty value leaves the view's
        // default image.
        String mimgUrl = MMKVUtil.getString("USER_IMGURL");
        if (!BBCUtil.isEmpty(mimgUrl)) {
            ImageLoadUtils.doLoadImageUrl(setting_avatar_image, mimgUrl);
        }
        setting_name_text.setText(MMKVUtil.getString("USER_NAME"));
        phone_txt.setText(MMKVUtil.getString("USER_PHONE"));

        // If the size calculation throws, the label keeps its layout text.
        try {
            about_cache_text.setText(BBCUtil.getTotalCacheSize(this));
        } catch (Exception e) {

        }
    }

    @Override
    public void initPresenter() {
        presenter = new MinePresenter(this, MineModel.class);
    }


    /**
     * The presenter passes a string tag as arg. "uploadImage" clears isUpImg, sends the new URL as
     * the avatar in a modify request with an empty second argument, shows and stores it, and posts
     * an event string for other listeners. "regLogout" calls BBCUtil.clearData, finishes every
     * activity and relaunches MainActivity with page set to 2.
     */
    @Override
    public void update(Observable observable, Object arg) {
        if ("uploadImage".equals(arg)) {
            isUpImg = false;
            String imgUrl = ((MinePresenter) presenter).model.getUpImgUrl();
            presenter.reqMoidyfyInfo(imgUrl, "");
            ImageLoadUtils.doLoadImageUrl(setting_avatar_image, imgUrl);
            MMKVUtil.putString("USER_IMGURL", imgUrl);
            EventBus.getDefault().post("刷新我的信息");
        } else if ("regLogout".equals(arg)) {
            BBCUtil.clearData();
            ActivityUtil.getInstance().exit(this);
            ActivityUtil.getInstance().finishAllActivity();
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("page", 2);
            ActivityUtil.getInstance().start(this, intent);
        }
    }


    /**
     * 点击头像
     */
    @OnClick(R.id.rl_avatar_image)
    public void clickHeadImg() {
        // Blocks a second pick while a compression or upload is still pending.
        if (isUpImg) {
            ToastUtil.show(this, "图片上传中，请稍后");
            return;
        }
        // The handler's switch handles exactly these two codes.
        SelectPicPopupWindow menuWindow = new SelectPicPopupWindow(this, handler, REQUESTCODE_TAKE, REQUESTCODE_PICK);
        menuWindow.showAtLocation(setting_avatar_image, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @OnClick(R.id.setting_name_btn)
    public void clickName() {
        Intent intent = new Intent(this, UpdateNickActivity.class);
        // The extras set up UpdateNickActivity for nickname editing; the new name comes back under
        // REQ_UPDATE_NICKNAME.
        intent.putExtra("type", 111);
        intent.putExtra("nickname", MMKVUtil.getString("USER_NAME"));
        intent.putExtra("title", "修改昵称");
        intent.putExtra("hint", "点击更换昵称");
        intent.putExtra("alert", "注意：与一键小铺业务冲突的昵称，一键小铺将有权收回");
        ActivityUtil.getInstance().startResult(this, intent, REQ_UPDATE_NICKNAME);
    }

    @OnClick(R.id.setting_phone_btn)
    public void clickChangePhone() {
        Intent intent = new Intent(this, PhoneActivity.class);
        intent.putExtra("mobile", MMKVUtil.getString("USER_PHONE"));
        ActivityUtil.getInstance().startResult(this, intent, REQ_UPDATE_USERPHONE);
    }

    @OnClick(R.id.setting_share_down)
    public void clickShareDown() {
        Intent intent = new Intent(this, ShareDownActivity.class);
        ActivityUtil.getInstance().start(this, intent);
    }


    @OnClick(R.id.setting_clear_cache)
    public void clickClearCache() {
        new ConfirmDialog(this, "确定清空本地缓存？", "确定", "取消", new ConfirmOKI() {
            @Override
            public void executeOk() {
                // Clears with three calls, then recomputes the size. The success toast shows only
                // if the recompute and setText do not throw; an exception from the three clear
                // calls is not caught here.
                BBCUtil.clearSysCache();
                BBCUtil.clearAllCache(SettingActivity.this);
                BBCUtil.clearCacheFolder(getCacheDir(), 100);
                try {
                    about_cache_text.setText(BBCUtil.getTotalCacheSize(SettingActivity.this));
                    ToastUtil.show(SettingActivity.this, "清除成功");
                } catch (Exception e) {
                    ToastUtil.show(SettingActivity.this, "清除失败");
                }
            }

            @Override
            public void executeCancel() {

            }
        });
    }

    @OnClick(R.id.ll_setting_signout)
    public void clickSignOut() {
        // The result arrives later in update with the tag "regLogout".
        presenter.regLogout();
    }

    /**
     * 选取照片
     */
    private void selectPhoto() {
        try {
            // Any exception, such as no app handling ACTION_PICK, is swallowed, so the tap does
            // nothing.
            Intent intent = new Intent(Intent.ACTION_PICK, null);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            startActivityForResult(intent, REQUESTCODE_PICK);
        } catch (Exception e) {
        }
    }

    /**
     * 打开照相机
     */
    private void startCemara() {
        try {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // A cache uri is made on each call and kept in imageUri, because the camera writes the
            // photo there and onActivityResult reads it back from that field rather than from the
            // result intent.
            imageUri = PicSelUtil.getImageCacheUri(this, PicSelUtil.CACHE_FILE_NAME[0]);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            startActivityForResult(intent, REQUESTCODE_TAKE);
        } catch (Exception e) {
            LogUtil.e("0.0", e.toString());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The switch handles avatar codes, then the block below handles edit screens; both run on
        // every result, but their codes never overlap.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUESTCODE_TAKE:// 拍照调用
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        // If the conversion throws, imageCache keeps whatever value it held
                        // before, and the null check below tests that value.
                        imageCache = FileUtil.getFileFromUri(this, imageUri);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (imageCache != null) {
                        showWaitDialog();
                        ExecutorServiceUtil.getInstence().execute(uploadImageRunnable);
                    }
                }
                break;
            case REQUESTCODE_PICK:// 直接从相册获取
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        // Resolves the picked content uri to a path, then to a file uri, then to a
                        // file. A null chosen uri breaks out without uploading, and any exception
                        // in the chain is only printed.
                        Uri chosenImageUri = ImageUtil.getUri(data, getContentResolver());
                        if (chosenImageUri == null) {
                            break;
                        }
                        String fileURI = BBCUtil.getFilePathFromContentUri(chosenImageUri, getContentResolver());
                        File file = new File(fileURI);
                        imageUri = FileUtil.file2Uri(this, file);
                        imageCache = FileUtil.getFileFromUri(this, imageUri);
                        if (imageCache == null) {
                            // Falls back to the file built from the resolved path when the uri
                            // conversion yields null.
                            imageCache = file;
                        }
                        if (imageCache != null) {
                            showWaitDialog();
                            ExecutorServiceUtil.getInstence().execute(uploadImageRunnable);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case CROP_PHOTO:// 裁剪后调用
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        // Reads the cropped image from imageUri, which the crop intent used as its
                        // output.
                        imageCache = FileUtil.getFileFromUri(this, imageUri);
                        if (imageCache != null) {
                            showWaitDialog();
                            ExecutorServiceUtil.getInstence().execute(uploadImageRunnable);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }

        // The edit screens return the new value in the "nickname" or
        // "userPhone" extra, and only the label is updated here.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQ_UPDATE_NICKNAME) {
                if (data != null) {
                    String setnickname = data.getStringExtra("nickname");
                    setting_name_text.setText(setnickname);
                }
            } else if (requestCode == REQ_UPDATE_USERPHONE) {
                if (data != null) {
                    String phone = data.getStringExtra("userPhone");
                    phone_txt.setText(phone);
                }
            }
        }
    }

    //上传头像
    Runnable uploadImageRunnable = new Runnable() {

        @Override
        public void run() {
            // Runs on the executor thread, so compression happens off the main thread; "2" is
            // passed through as the upload type.
            uploadFileInThreadByOkHttp(ApiUtil.HOST + "/yxrweb/upload/uploadFile", imageCache, "2");
        }
    };

    /**
     * 压缩并上传头像
     */
    private void uploadFileInThreadByOkHttp(String url, File file, String type) {
        // Set here on the worker thread and cleared only by the "uploadImage" update. The
        // compressed copy goes into the app's own cache directory under Constants.imageDir,
        // keeping the source file name, and BitmapUtil.compressImage returns its path.
        isUpImg = true;
        String cachePath = Constants.imageDir;
        File cacheDir = StorageUtils.getOwnCacheDirectory(getApplicationContext(), cachePath);
        File destFile = new File(cacheDir, file.getName());
        String filePath = BitmapUtil.compressImage(file.getAbsolutePath(), destFile.getAbsolutePath(), 100);
        File compressFile = new File(filePath);
        presenter.uploadImage(this, compressFile, url, false, type);
    }

    //权限管理
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        doNext(requestCode, grantResults);
    }

    private void doNext(int requestCode, int[] grantResults) {
        // Android may deliver an empty result array when the request is interrupted, so nothing
        // happens then.
        if (grantResults.length == 0) {
            return;
        }
        // 200 is the gallery request code used by the handler; only the first result is checked.
        if (requestCode == 200) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                selectPhoto();
            } else {
                ToastUtil.show(this, "请开启SD卡读写权限");
            }
        }
        if (requestCode == REQUESTCODE_TAKE) {
            // Reads indexes 0 and 1, so the camera request must return at least two results. The
            // toasts treat index 0 as the camera permission and index 1 as storage: for example, 0
            // denied and 1 granted shows the camera-permission message.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                startCemara();
            } else {
                if (grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    ToastUtil.show(this, "请前往设置->应用->一键小铺开启拍照权限");
                } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    ToastUtil.show(this, "请前往设置->应用->一键小铺开启SD卡读写权限");
                } else {
                    ToastUtil.show(this, "请前往设置->应用->一键小铺开启拍照和SD卡读写权限");
                }
            }
        }
    }

    /**
     * Only setting_about_me is bound to this method, so the switch has a single case.
     */
    @OnClick(R.id.setting_about_me)
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.setting_about_me: {
                Intent intent = new Intent(this, AboutActivity340.class);
                startActivity(intent);
            }
            break;
        }
    }

}
