/*
 * Runs the account real-name verification form: it loads any existing verification, lets the user
 * enter a name, card number and card photos, and submits them. initData reads the launch extras
 * and asks the presenter for details, and update() handles every named presenter event, either
 * locking the form into a masked read-only view or leaving it editable. Photos travel from a
 * picker popup through the Handler to camera, gallery or crop intents, then back through
 * onActivityResult into a background upload, and the resulting URL fills image1 or image2
 * according to flag. reqSave validates the form, joins the photo URLs and submits them; on success
 * the screen closes, and it can return a masked UserAccount to the caller.
 */
package com.nn.videoshop.ui.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.http.ExecutorServiceUtil;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.BitmapUtil;
import com.example.test.andlang.util.ButtonUtil;
import com.example.test.andlang.util.FileUtil;
import com.example.test.andlang.util.ImageUtil;
import com.example.test.andlang.util.LogUtil;
import com.example.test.andlang.util.PermissionsCheckerUtil;
import com.example.test.andlang.util.PicSelUtil;
import com.example.test.andlang.util.StorageUtils;
import com.example.test.andlang.util.ToastUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.example.test.andlang.widget.editview.CleanableEditText;
import com.nn.videoshop.R;
import com.nn.videoshop.bean.UserAccount;
import com.nn.videoshop.bean.mine.AuthUserBean;
import com.nn.videoshop.bean.mine.CardTypeBean;
import com.nn.videoshop.model.MineModel;
import com.nn.videoshop.presenter.MinePresenter;
import com.nn.videoshop.util.BBCUtil;
import com.nn.videoshop.util.Constants;
import com.nn.videoshop.util.NNUtil;
import com.nn.videoshop.util.http.ApiUtil;
import com.nn.videoshop.widget.MyCleanableEditText;
import com.nn.videoshop.widget.dialog.SelectPicPopupWindow;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Observable;

public class AAuthActivity extends BaseLangActivity<MinePresenter> {

    /**
     * Card-type value compared with selectCardType and with the stored account's card type; this
     * type needs two photos, and every other type needs one.
     */
    public static final String TYPE_SHENFENZHENG = "1";

    @BindView(R.id.ll_yrz_tip)
    LinearLayout ll_yrz_tip;
    @BindView(R.id.tv_top_tip)
    TextView tv_top_tip;

    @BindView(R.id.tv_cardtip)
    TextView tv_cardtip;
    @BindView(R.id.tv_lxkf)
    TextView tv_lxkf;

    @BindView(R.id.lang_tv_right)
    TextView lang_tv_right;
    @BindView(R.id.ll_sfxx_layout)
    LinearLayout ll_sfxx_layout;
    @BindView(R.id.tv_bottom_tip)
    TextView tv_bottom_tip;
    @BindView(R.id.iv_bottom_tip)
    ImageView iv_bottom_tip;

    @BindView(R.id.et_real_name)
    MyCleanableEditText et_real_name;
    @BindView(R.id.et_real_type)
    TextView et_real_type;
    @BindView(R.id.et_idcard)
    MyCleanableEditText et_idcard;

    @BindView(R.id.et_zfb)
    CleanableEditText et_zfb;

    @BindView(R.id.iv_idcard_1)
    ImageView iv_idcard_1;
    @BindView(R.id.iv_delete1)
    ImageView iv_delete1;
    @BindView(R.id.view_idcard2)
    View view_idcard2;
    @BindView(R.id.rl_idcard2)
    RelativeLayout rl_idcard2;
    @BindView(R.id.iv_idcard_2)
    ImageView iv_idcard_2;
    @BindView(R.id.iv_delete2)
    ImageView iv_delete2;
    @BindView(R.id.view_idcard22)
    View view_idcard22;
    @BindView(R.id.tv_idcard22)
    TextView tv_idcard22;

    private List<CardTypeBean> cardTypeBeanList;
    /**
     * Set only by the reqAuthDetail event, to true whenever the model holds a UserAccount; while
     * true, photo clicks are ignored and the save button is hidden.
     */
    private boolean isAuth;// 是否已经有认证过了
    private boolean needGoGift;

    /**
     * Launch extra; when true, a successful submit returns a UserAccount in the result intent
     * instead of closing with no data.
     */
    private boolean selectAuth;
    /**
     * Launch extra, default 2; only the value 1 shows the et_zfb field and makes it required in
     * checkInput.
     */
    private int drawType;
    /**
     * Serializable map launch extra; here only whether it is null matters, and a non-null map
     * switches the save label.
     */
    private Map<String, Object> params;

    private void giveUp() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_aauth;
    }

    @Override
    public void initView() {
        initLoading();
        initTitleBar(true, "账户实名认证", "保存", v -> reqSave());
        // space covers three dp_30 gaps, and imageW is half of what remains, so the two photos sit
        // side by side; e.g. a 1080px display with dp_30 = 90px gives space 270 and imageW
        // (1080-270)/2 = 405.
        space = (int) (getResources().getDimension(R.dimen.dp_30) * 3f);
        imageW = (BaseLangUtil.getDisplayWidth(this) - space) / 2 ;
        // Height keeps a 133:84 ratio, computed in double and truncated: 405 * 84 / 133.0 =
        // 255.78, so 255px.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                imageW,
                (int) (imageW * 84 / (double) 133));
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        iv_idcard_1.setLayoutParams(layoutParams);
        // Both photo views share one LayoutParams instance, so they always get the same size and
        // centering.
        iv_idcard_2.setLayoutParams(layoutParams);

        tv_lxkf.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_lxkf.getPaint().setAntiAlias(true);
        // The form starts on the TYPE_SHENFENZHENG layout before details arrive; update() may call
        // changeType again with the stored type.
        CardTypeBean cardTypeBean = new CardTypeBean();
        cardTypeBean.setValue(TYPE_SHENFENZHENG);
        cardTypeBean.setName("身份证");
        changeType(cardTypeBean);
    }

    @Override
    public void initPresenter() {
        // update() later reads results from presenter.model, which the presenter builds from this
        // model class.
        presenter = new MinePresenter(this, MineModel.class);
    }

    private int space;
    private int imageW;
    @Override
    public void initData() {
        cardTypeBeanList = new ArrayList<>();
        // Dismissed at the start of update(), whatever event arrives.
        showWaitDialog();
        params = (Map<String, Object>) getIntent().getSerializableExtra("params");
        selectAuth = getIntent().getBooleanExtra("selectAuth", false);
        drawType = getIntent().getIntExtra("drawType", 2);
        needGoGift = getIntent().getBooleanExtra("needGoGift", false);
        if (params != null) {
            // Calling initTitleBar again swaps the right button label to "提交"; both labels still
            // call reqSave.
            initTitleBar(true, "账户实名认证", "提交", v -> reqSave());
        }
        if (drawType == 1) {
            et_zfb.setVisibility(View.VISIBLE);
        } else {
            et_zfb.setVisibility(View.GONE);
        }
        // The answer comes back through update() as "reqAuthDetail" or "reqAuthDetailError".
        presenter.reqAuthDetail();
    }

    @OnClick(R.id.rl_card_type)
    public void selectCardType() {
        if (isAuth) {
            return;
        }
    }

    @OnClick(R.id.tv_lxkf)
    public void goLXKF() {
        NNUtil.openCustomerServiceProductDetail(this, null);
    }

    /**
     * Set just before the picker opens and read when the upload event arrives, to decide which
     * slot gets the URL.
     */
    private int flag;// 1:第一张证件照 2:第二张证件照

    @OnClick({R.id.iv_idcard_1, R.id.iv_delete1, R.id.iv_idcard_2, R.id.iv_delete2})
    public void onClick(View v) {
        // A verified account cannot change photos; the soft keyboard is then hidden before the
        // popup is shown at the bottom.
        if (isAuth) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }

        switch (v.getId()) {
            case R.id.iv_idcard_1:
            case R.id.iv_delete1: {
                // A new pick is refused while an upload runs, because flag decides where the
                // finished URL goes, and changing it mid-upload would send that URL to the other
                // slot.
                if (isUpImg) {
                    ToastUtil.show(this, "图片上传中，请稍后");
                    return;
                }
                flag = 1;
                // The popup gets the handler and both request codes; handleMessage switches on
                // those same codes.
                SelectPicPopupWindow picPopupWindow = new SelectPicPopupWindow(this,
                        handler,
                        REQUESTCODE_TAKE,
                        REQUESTCODE_PICK);
                picPopupWindow.showAtLocation(iv_idcard_1, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
                break;
            case R.id.iv_idcard_2:
            case R.id.iv_delete2: {
                if (isUpImg) {
                    ToastUtil.show(this, "图片上传中，请稍后");
                    return;
                }
                flag = 2;
                SelectPicPopupWindow picPopupWindow = new SelectPicPopupWindow(this,
                        handler,
                        REQUESTCODE_TAKE,
                        REQUESTCODE_PICK);
                picPopupWindow.showAtLocation(iv_idcard_1, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
                break;
        }
    }

    private String selectCardType = TYPE_SHENFENZHENG;
    /**
     * Records the chosen type and shows or hides the second-photo row and its tips; the verified
     * state then decides between the save button and the verified banner. iv_bottom_tip is hidden
     * first and shown again only for the TYPE_SHENFENZHENG type or a verified account. Any other
     * type also clears the input filters of both text fields.
     */
    public void changeType(CardTypeBean bean) {
        selectCardType = bean.getValue();
        iv_bottom_tip.setVisibility(View.GONE);
        if (TYPE_SHENFENZHENG.equals(bean.getValue())) {
            tv_top_tip.setText("您添加的实名认证信息仅用于账户安全认证以及跨境商品清关。");
            view_idcard2.setVisibility(View.VISIBLE);
            rl_idcard2.setVisibility(View.VISIBLE);
            view_idcard22.setVisibility(View.VISIBLE);
            tv_idcard22.setVisibility(View.VISIBLE);
            tv_bottom_tip.setVisibility(View.VISIBLE);
            iv_bottom_tip.setVisibility(View.VISIBLE);
        } else {
            et_real_name.setFilters(new InputFilter[]{});
            et_idcard.setFilters(new InputFilter[]{});
            tv_top_tip.setText("您添加的实名认证信息仅用于账户安全认证。");
            view_idcard2.setVisibility(View.GONE);
            rl_idcard2.setVisibility(View.GONE);
            view_idcard22.setVisibility(View.GONE);
            tv_idcard22.setVisibility(View.GONE);
            tv_bottom_tip.setVisibility(View.GONE);
        }
        et_real_type.setText(bean.getName());
        if (isAuth) {
            lang_tv_right.setVisibility(View.GONE);
            ll_yrz_tip.setVisibility(View.VISIBLE);
            iv_bottom_tip.setVisibility(View.VISIBLE);
        } else {
            lang_tv_right.setVisibility(View.VISIBLE);
            ll_yrz_tip.setVisibility(View.GONE);
        }
    }

    /**
     * Set in onActivityResult and read by uploadImageRunnable on a background thread.
     */
    private File imageCache;// 待上传的图片文件
    /**
     * Camera output target, and both the input and output of the crop intent.
     */
    private Uri imageUri; // 选择的图片的路径
    private String credentialsUrl;
    /**
     * Remote URLs of the first and second photo, filled by an upload or by the stored verification
     * record.
     */
    private String image1;
    private String image2;
    public void reqSave() {
        // Double-click guard keyed on the title bar's right button id.
        if (ButtonUtil.isFastDoubleClick(R.id.lang_btn_right)) {
            ToastUtil.show(this, R.string.tip_btn_fast);
            return;
        }
        if (checkInput()) {
            String trim = et_idcard.getText().toString().trim();
            String realName = et_real_name.getText().toString().trim();
            // Reset on every save; e.g. image1 "a.jpg" and image2 "b.jpg" join to "a.jpg,b.jpg",
            // the same comma format update() splits when reading a stored record.
            credentialsUrl = "";
            if (TYPE_SHENFENZHENG.equals(selectCardType)) {// 身份证
                if (!BBCUtil.isEmpty(image1) && !BBCUtil.isEmpty(image2)) {
                    credentialsUrl = image1 + "," + image2;
                }
            } else {
                if (!BBCUtil.isEmpty(image1)) {
                    credentialsUrl = image1;
                }
            }
            showWaitDialog();
            // The answer arrives through update() as the "reqAddAuth" event.
            presenter.reqAddAuth(realName, trim, credentialsUrl, false, selectCardType, true);
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        dismissWaitDialog();
        if ("reqAuthDetail".equals(arg)) {
            UserAccount userAccount = presenter.model.getUserAccount();
            if (userAccount != null) {
                isAuth = true;
            } else {
                isAuth = false;
            }
            if (isAuth) {
                CardTypeBean cardTypeBean = new CardTypeBean();
                cardTypeBean.setValue(userAccount.getCardType() + "");
                cardTypeBean.setName(userAccount.getCardTypeName());
                changeType(cardTypeBean);
                et_real_name.setText(userAccount.getRealName());
                et_real_name.hiddenRightDraw();
                et_real_name.setEnabled(false);
                et_real_name.mRightDrawable = null;
                // Numbers longer than 7 characters keep the first 3 and last 4 around ten
                // asterisks, e.g. "ABCDEFGHIJKLMNOPQR" becomes "ABC**********OPQR"; an 8-character
                // "12345678" becomes "123**********5678".
                if (userAccount.getCardNo().length() > 7) {
                    String hidden = userAccount.getCardNo().substring(0, 3) + "**********"
                            + userAccount.getCardNo().substring(userAccount.getCardNo().length() - 4);
                    et_idcard.setText(hidden);
                } else {
                    et_idcard.setText(userAccount.getCardNo());
                }
                et_idcard.hiddenRightDraw();
                et_idcard.setEnabled(false);
                // A leading comma is stripped before splitting, so ",a,b" becomes "a,b" and then
                // ["a","b"]. The TYPE_SHENFENZHENG type needs at least two parts, other types use
                // the first one, and delete icons stay hidden because verified photos cannot
                // change.
                if (!BBCUtil.isEmpty(userAccount.getCredentialsUrl())) {
                    String edit = userAccount.getCredentialsUrl();
                    if (edit.startsWith(",")) {
                        edit = edit.substring(1);
                    }
                    String[] split = edit.split(",");
                    if (TYPE_SHENFENZHENG.equals(userAccount.getCardType() + "")) {// 身份证
                        if (split.length >= 2) {
                            image1 = split[0];
                            image2 = split[1];
                            ImageLoadUtils.doLoadImageUrl(iv_idcard_1, image1);
                            ImageLoadUtils.doLoadImageUrl(iv_idcard_2, image2);
                            iv_delete1.setVisibility(View.GONE);
                            iv_delete2.setVisibility(View.GONE);
                        }
                    } else {
                        if (split.length >= 1) {
                            image1 = split[0];
                            ImageLoadUtils.doLoadImageUrl(iv_idcard_1, image1);
                            iv_delete1.setVisibility(View.GONE);
                        }
                    }
                }
            }
        } else if ("reqAuthDetailError".equals(arg)) {
            // 失败
        } else if ("uploadImage".equals(arg)) {
            // flag routes the uploaded URL to slot 1 or 2. View changes are posted with
            // runOnUiThread, so they run on the UI thread whichever thread delivered the event.
            String upImgUrl = presenter.model.getUpImgUrl();
            if (flag == 1) {
                image1 = upImgUrl;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ImageLoadUtils.doLoadImageUrl(iv_idcard_1, image1);
                        iv_delete1.setVisibility(View.VISIBLE);
                    }
                });
                showWaitDialog();
                // Only the first photo is sent for checking; its result comes back as
                // "reqCheckIdCardImg" and may fill in the name and number.
                presenter.reqCheckIdCardImg(image1);
            } else if (flag == 2) {
                image2 = upImgUrl;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ImageLoadUtils.doLoadImageUrl(iv_idcard_2, image2);
                        iv_delete2.setVisibility(View.VISIBLE);
                    }
                });
            }
            // This is the only place the upload flag is cleared, which lets photo picks through
            // again.
            isUpImg = false;
        } else if ("reqAddAuth".equals(arg)) {
            if (!selectAuth) {
                // Closes with no data; -1 is the value of Activity.RESULT_OK.
                ActivityUtil.getInstance().exitResult(this, null, -1);
            } else {
                String idcard = et_idcard.getText().toString().trim();
                UserAccount userAccount = new UserAccount();
                // The caller receives the number masked the same 3 + 4 way; numbers of 7 or fewer
                // characters are passed unmasked, as in the verified view.
                if (idcard.length() > 7) {
                    userAccount.setCardNo(idcard.substring(0, 3) + "**********" + idcard.substring(idcard.length() - 4));
                } else {
                    userAccount.setCardNo(idcard);
                }
                userAccount.setRealName(et_real_name.getText().toString().trim());
                // The id is set only when the model holds a non-empty auth id from the submit.
                if (!BBCUtil.isEmpty(presenter.model.getAuthId())) {
                    userAccount.setId(presenter.model.getAuthId());
                }
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("userAccount", userAccount);
                intent.putExtras(bundle);
                ActivityUtil.getInstance().exitResult(this, intent, -1);
            }
        } else if ("reqCheckIdCardImg".equals(arg)) {
            // Only fields that came back non-empty are overwritten, and their clear icons are
            // hidden; empty fields keep what the user typed.
            AuthUserBean authUserBean = presenter.model.getAuthUserBean();
            if (authUserBean != null) {
                if (!BBCUtil.isEmpty(authUserBean.getName())) {
                    et_real_name.setText(authUserBean.getName());
                    et_real_name.setClearDrawableVisible(false);
                }
                if (!BBCUtil.isEmpty(authUserBean.getIdNumber())) {
                    et_idcard.setText(authUserBean.getIdNumber());
                    et_idcard.setClearDrawableVisible(false);
                }
            }
        }
    }

    /**
     * These codes serve as Handler message ids, activity request codes and, for REQUESTCODE_TAKE,
     * the camera permission request code as well.
     */
    private final int REQUESTCODE_TAKE = 100;// 照相
    private final int REQUESTCODE_PICK = 101;// 选取照片
    private final int CROP_PHOTO = 103;// 结果

    /**
     * Receives the picker popup's messages; msg.what selects the camera, the gallery or the crop
     * flow.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case REQUESTCODE_TAKE:
                    // If the camera permissions are missing, they are requested under
                    // REQUESTCODE_TAKE, and doNext starts the camera once both are granted.
                    if (PermissionsCheckerUtil.lacksPermissions(AAuthActivity.this, PicSelUtil.TAKE_PHOTO_PERMISSIONS)) {
                        ActivityCompat.requestPermissions(AAuthActivity.this, PicSelUtil.TAKE_PHOTO_PERMISSIONS, REQUESTCODE_TAKE);
                    } else {
                        startCemara();
                    }
                    break;
                case REQUESTCODE_PICK:
                    // The storage permission is requested under code 200, which doNext maps back
                    // to selectPhoto.
                    if (PermissionsCheckerUtil.lacksPermissions(AAuthActivity.this, PicSelUtil.WRITE_EXTERNAL_STORAGE_PERMISSIONS)) {
                        ActivityCompat.requestPermissions(AAuthActivity.this,
                                PicSelUtil.WRITE_EXTERNAL_STORAGE_PERMISSIONS, 200);
                    } else {
                        selectPhoto();
                    }
                    break;
                case CROP_PHOTO:
                    // Crops imageUri in place to a square 300x300 image; the result returns to
                    // onActivityResult as CROP_PHOTO.
                    Intent intent1 = new Intent("com.android.camera.action.CROP");
                    intent1.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent1.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    intent1.setDataAndType(imageUri, "image/*");
                    // 设置裁剪
                    intent1.putExtra("aspectX", 1);
                    intent1.putExtra("aspectY", 1);
                    // outputX , outputY 是裁剪图片宽高
                    intent1.putExtra("outputX", 300);
                    intent1.putExtra("outputY", 300);
                    intent1.putExtra("output", imageUri);
                    startActivityForResult(intent1, CROP_PHOTO);
                    break;
            }
        }

    };

    private void selectPhoto() {
        // Any exception from starting the gallery picker is swallowed, leaving the screen
        // unchanged.
        try {
            Intent intent_pick1 = new Intent(Intent.ACTION_PICK, null);
            intent_pick1.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent_pick1.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            startActivityForResult(intent_pick1, REQUESTCODE_PICK);
        } catch (Exception e) {
        }
    }


    private void startCemara() {
        try {
            /** 拍照的请求标志 */
            Intent intent_cemara = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent_cemara.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // imageUri is kept so onActivityResult can read the file the camera wrote to this
            // cache URI.
            imageUri = PicSelUtil.getImageCacheUri(this, PicSelUtil.CACHE_FILE_NAME[0]);
            intent_cemara.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            startActivityForResult(intent_cemara, REQUESTCODE_TAKE);
        } catch (Exception e) {
            LogUtil.e("0.0", e.toString());
        }

    }

    /**
     * Runs on the executor thread and reads imageCache at run time; "2" is passed through as the
     * image use type.
     */
    private Runnable uploadImageRunnable = new Runnable() {
        @Override
        public void run() {
            uploadFileInThreadByOkHttp(ApiUtil.HOST + "/yxrweb/upload/uploadFile", imageCache, "2");
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUESTCODE_TAKE:
                if (resultCode == Activity.RESULT_OK) {// 正常选择图片
                    try {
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
            case REQUESTCODE_PICK:
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        // Gallery results go from content URI to file path, then to an app URI,
                        // then to a File; the plain File built from the path is the fallback when
                        // that last lookup returns null.
                        Uri fileUri = ImageUtil.getUri(data, getContentResolver());
                        if (fileUri != null) {
                            String filePath = BBCUtil.getFilePathFromContentUri(fileUri, getContentResolver());
                            File file = new File(filePath);
                            imageUri = FileUtil.file2Uri(this, file);
                            imageCache = FileUtil.getFileFromUri(this, imageUri);
                            if (imageCache == null) {
                                imageCache = file;
                            }
                            if (imageCache != null) {
                                showWaitDialog();
                                ExecutorServiceUtil.getInstence().execute(uploadImageRunnable);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case CROP_PHOTO:
                if (resultCode == Activity.RESULT_OK) {
                    try {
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

    }

    /**
     * True from the start of an upload until the "uploadImage" event arrives.
     */
    private boolean isUpImg;

    private void uploadFileInThreadByOkHttp(String url, File f, String imgUseType) {
        // Set first, so clicks are blocked for the whole compress-and-upload run.
        isUpImg = true;
        String path = f.getAbsolutePath();
        String smallFileName = f.getName();
        // The compressed copy keeps the source file's name but goes into the app's own image cache
        // directory, and that copy is what gets uploaded.
        String s = new File(StorageUtils.getOwnCacheDirectory(getApplicationContext(), Constants.imageDir), smallFileName).getAbsolutePath();
        String smallPath = BitmapUtil.compressImage(path, s, 100);
        File file = new File(smallPath);
        presenter.uploadImage(this, file, url, false, imgUseType);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        doNext(requestCode, grantResults);
    }

    /**
     * Code 200 resumes the gallery pick. For REQUESTCODE_TAKE, two results are checked, and the
     * toasts treat index 0 as the camera permission and index 1 as storage.
     */
    private void doNext(int requestCode, int[] grantResults) {
        if (requestCode == 200) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                selectPhoto();
            } else {
                ToastUtil.show(this, "请开启SD卡读写权限");
            }
        }
        if (requestCode == REQUESTCODE_TAKE) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                startCemara();
            } else if (grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                ToastUtil.show(this, "请前往设置->应用->一键小铺开启拍照权限");
            } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                ToastUtil.show(this, "请前往设置->应用->一键小铺开启SD卡读写权限");
            } else {
                ToastUtil.show(this, "请前往设置->应用->一键小铺开启拍照和SD卡读写权限");
            }
        }
    }

    /**
     * Checks run in this order and stop at the first failure with a toast: name present, name at
     * least 2 characters after trimming (so a single character fails), card number present, et_zfb
     * present when drawType is 1, and finally photos (two for the TYPE_SHENFENZHENG type, one
     * otherwise).
     */
    private boolean checkInput() {
        // 真实姓名
        if (BBCUtil.isEmpty(et_real_name.getText().toString().trim())) {
            ToastUtil.show(this, "请输入您的真实姓名");
            return false;
        }
        if (et_real_name.getText().toString().trim().length() < 2) {
            ToastUtil.show(this, "真实姓名不能少于两个字");
            return false;
        }

        // 证件号码
        if (BBCUtil.isEmpty(et_idcard.getText().toString().trim())) {
            ToastUtil.show(this, "请输入您的证件号码");
            return false;
        }
        if (drawType == 1 && BBCUtil.isEmpty(et_zfb.getText().toString().trim())) {
            ToastUtil.show(this, "请输入支付宝账号");
            return false;
        }

        // 证件证明照片
        if (TYPE_SHENFENZHENG.equals(selectCardType)) {
            if (BBCUtil.isEmpty(image1) || BBCUtil.isEmpty(image2)) {
                ToastUtil.show(this, "请上传证件照");
                return false;
            }
        } else {
            if (BBCUtil.isEmpty(image1)) {
                ToastUtil.show(this, "请上传证件照");
                return false;
            }
        }
        return true;
    }

    @Override
    protected void goBack() {
        super.goBack();
    }
}
