/*
 * Static helpers for the shop screens. They open a Unicorn customer-service chat seeded with the
 * cached user profile and an optional product card, fill a PredicateLayout with tag chips for a
 * GoodBean, render QR codes and an invite poster as bitmaps, save or compress bitmaps, and check
 * runtime permissions. Most methods stand alone. openCustomerServiceProductDetail builds its
 * profile JSON through getIserInfoData, and saveFile builds file names with getRandom.
 * checkPermision records its outcome in static fields that every caller shares, so the values
 * reflect only the most recent call.
 */
package com.nn.videoshop.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.alibaba.fastjson.JSONObject;
import com.example.test.andlang.util.MMKVUtil;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.nn.videoshop.MyApp;
import com.nn.videoshop.R;
import com.nn.videoshop.bean.GoodBean;
import com.nn.videoshop.bean.mine.YSFUser;
import com.nn.videoshop.other.OptionsCache;
import com.nn.videoshop.widget.PredicateLayout;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.ProductDetail;
import com.qiyukf.unicorn.api.UICustomization;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFUserInfo;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NNUtil {

    /**
     * The two runtime permissions that checkPermision tests and requests together.
     */
    static String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,  Manifest.permission.READ_PHONE_STATE};

    /**
     * Holds the result of the most recent checkPermision call; it is false until a call finds both
     * permissions granted.
     */
    public static boolean haspermission = false;

    /**
     * Scratch list reused by every checkPermision call, which clears it first; afterwards it holds
     * the permissions still missing.
     */
    static List<String> mPermissionList = new ArrayList<>();

    /**
     * Starts at 1 and is overwritten with the caller's requestCode on each checkPermision call
     * that passes the login check.
     */
    public static int WRITE_EXTERNAL_STORAGE_REQUEST = 1;

    //打开七鱼客服
    public static void openCustomerServiceProductDetail(Context context, Object object) {
        // The visitor identity comes from MMKVUtil values stored under USER_NAME, USER_PHONE,
        // USER_IMGURL and USER_ID. The first three are packed into the JSON profile by
        // getIserInfoData.
        YSFUserInfo userInfo = new YSFUserInfo();
        String userName = MMKVUtil.getString("USER_NAME");
        String userPhone = MMKVUtil.getString("USER_PHONE");
        String userIcon = MMKVUtil.getString("USER_IMGURL");
        userInfo.userId = MMKVUtil.getString("USER_ID");
        userInfo.data = getIserInfoData(userName, userPhone, userIcon);

        UICustomization customization = new UICustomization();
        customization.rightAvatar = userIcon;//右边默认头像
        customization.avatarShape = 0;//消息列表、消息内容中的头像形状(0：方型 1：圆形)
        customization.tipsTextColor = 0xFF76838F;//提示语字体色
        customization.tipsTextSize = 12;//提示语字号
        // The customization is stored in the shared OptionsCache.ysfOptions object rather than
        // passed to this chat, so it stays in place for any later use of those options.
        OptionsCache.ysfOptions.uiCustomization = customization;


        // The user info is registered before openServiceActivity so that the chat session opens
        // with this identity.
        Unicorn.setUserInfo(userInfo);

        ConsultSource source = new ConsultSource("", "安卓App", userName);
        // A String is treated as a link and only its groupId parameter is read; for example
        // "...?groupId=42" routes to group 42L. A GoodBean attaches a product card. Any other
        // object, or null, opens the chat with no group and no card.
        if (object instanceof String) {
            String groupId = BBCUtil.getUrlParma((String) object, "groupId");
            if (!TextUtils.isEmpty(groupId)) {
                source.groupId = Long.parseLong(groupId);
            }
        } else if (object instanceof GoodBean) {
            GoodBean goodBean = (GoodBean) object;
            // The card's note is "¥" followed by the price, so an app price of 99.5 shows as
            // "¥99.5".
            ProductDetail detail = new ProductDetail.Builder()
                    .setTitle(goodBean.getGoodsName())
                    .setPicture(goodBean.getImgUrl())
                    .setNote("¥" + goodBean.getAppPrice())
                    .setAlwaysSend(true)
                    .setSendByUser(true)
                    .build();
            source.productDetail = detail;
        }
        Unicorn.openServiceActivity(context, "一键小铺客服", source);
    }

    /**
     * Builds three key/value entries, real_name, mobile_phone and avatar, in that order, and
     * serializes the list with fastjson into one JSON array string. The values are passed through
     * as given, including null.
     */
    private static String getIserInfoData(String userName, String userPhone, String userIcon) {
        List<YSFUser> userdata = new ArrayList<>();
        userdata.add(new YSFUser("real_name", userName));
        userdata.add(new YSFUser("mobile_phone", userPhone));
        userdata.add(new YSFUser("avatar", userIcon));

        return JSONObject.toJSONString(userdata);
    }

    //添加商品标签
    public static void addGoodTag(Context context, PredicateLayout predicateLayout, GoodBean goodBean) {
        // Any null argument returns before removeAllViews, so the layout keeps whatever chips it
        // had.
        if (null == context) return;
        if (null == predicateLayout) return;
        if (null == goodBean) return;
        // Clearing first means a repeated call replaces the chips instead of appending to them.
        predicateLayout.removeAllViews();
        List<String> list = new ArrayList<>();
        // The 秒杀 chip takes the place of the special tag; the two never appear together.
        if (goodBean.isIfSpecOfApp()) {
            list.add("秒杀");
        } else {
            if (!BBCUtil.isEmpty(goodBean.getSpecialTag())) {
                list.add(goodBean.getSpecialTag());
            }
        }
        if (goodBean.isIfNew()) {
            list.add("新品");
        }
        // Either flag yields a single 满减 chip, so it is not duplicated when both are set.
        if (goodBean.isIfFullReduc() || goodBean.isIfActivity()) {
            list.add("满减");
        }
        if (goodBean.isIfPackageMail()) {
            list.add("包邮");
        }
        if (goodBean.isIfTaxFree()) {
            list.add("包税");
        }
        if (goodBean.isIfHot()) {
            list.add("爆款");
        }
        // Delivery type 1 maps to 保税, 5 to 国内, and 2 or 4 to 直邮; any other value adds no origin
        // chip.
        if (goodBean.getDeliveryType() == 1) {
            list.add("保税");
        } else if (goodBean.getDeliveryType() == 5) {
            list.add("国内");
        } else if (goodBean.getDeliveryType() == 2 || goodBean.getDeliveryType() == 4) {
            list.add("直邮");
        }
        if (goodBean.isIfCompensate()) {
            list.add("假一赔十");
        }

        // Chips appear in the order they were added. For example, ifNew plus ifPackageMail with
        // deliveryType 1 gives 新品, 包邮, 保税.
        for (int x = 0; x < list.size(); x++) {
            String name = list.get(x);
            TextView textView = new TextView(context);
            textView.setSingleLine(true);
            textView.setTextColor(context.getResources().getColor(R.color.colorGoldMain));
            textView.setBackgroundResource(R.drawable.bg_rect_stroke_gold_2dp);
            textView.setText(name);
            textView.setClickable(true);
            textView.setTextSize(10);
            textView.setGravity(Gravity.CENTER);
            // getDimension returns pixels as a float, and the int cast truncates it.
            int hPad = (int) context.getResources().getDimension(R.dimen.dp_4);
            int marginLeft = (int) context.getResources().getDimension(R.dimen.dp_5);
            int marginBottom = (int) context.getResources().getDimension(R.dimen.dp_4);
            predicateLayout.setDividerLine(marginLeft);
            predicateLayout.setDividerCol(marginBottom);
            textView.setPadding(hPad, 0, hPad, 0);
            // Each chip has a fixed height of dp_14 and a width that wraps its text.
            textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) context.getResources().getDimension(R.dimen.dp_14)));
            predicateLayout.addView(textView);
        }
    }

    /*
     * 生成二维码
     * */
    public static Bitmap generateBitmap(String content, int width, int height) {
        // An empty content string yields null without encoding anything.
        if (content.equals("")) {
            return null;
        }
        QRCodeWriter qrCodeWriter = new QRCodeWriter();
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        // A margin of 0 leaves no quiet-zone border, so the code fills the whole bitmap.
        hints.put(EncodeHintType.MARGIN, 0);
        try {
            // QRCodeWriter scales the matrix to exactly width by height, and the loop below relies
            // on this.
            BitMatrix encode = qrCodeWriter.encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            // Pixels are stored row by row at index i*width+j. For a width of 200, the module at
            // x=3, y=2 lands at index 403.
            int[] pixels = new int[width * height];
            for (int i = 0; i < height; i++) {
                for (int j = 0; j < width; j++) {
                    if (encode.get(j, i)) {
                        // RGB_565 has no alpha channel, so 0x00000000 renders as black; unset
                        // modules become white.
                        pixels[i * width + j] = 0x00000000;
                    } else {
                        pixels[i * width + j] = 0xffffffff;
                    }
                }
            }
            return Bitmap.createBitmap(pixels, 0, width, width, height, Bitmap.Config.RGB_565);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Unless ignoreLogin is true, a logged-out user gets false before any permission is checked or
     * requested. Otherwise it returns true only when both permissions are already granted.
     */
    public static boolean checkPermision(Activity activity, int requestCode, boolean ignoreLogin) {
        if (!ignoreLogin) {
            if (!BBCUtil.isLogin()) return false;
        }
        WRITE_EXTERNAL_STORAGE_REQUEST = requestCode;
        mPermissionList.clear();
        for (int i = 0; i < permissions.length; i++) {
            if (ActivityCompat.checkSelfPermission(activity, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                mPermissionList.add(permissions[i]);
            }
        }
        // Once everything is granted, the Constants.HomePath directory is created if it is absent.
        // mkdir makes only the last path component.
        if (mPermissionList.isEmpty()) {//已获得全部权限
            haspermission = true;
            //检查储存东西的路径是否存在
            File root = new File(Constants.HomePath);
            if (!root.exists()) {
                //创建文件夹
                root.mkdir();
            }
        } else {//获取权限
            haspermission = false;
            // The request is asynchronous, so this call returns false. The user's answer arrives
            // later in the activity's onRequestPermissionsResult, with the stored request code.
            ActivityCompat.requestPermissions(activity, mPermissionList.toArray(new String[mPermissionList.size()]), WRITE_EXTERNAL_STORAGE_REQUEST);
        }
        return haspermission;
    }

    /**
     * Writes the bitmap as a JPEG with quality percent (0–100) into the directory at path. It
     * returns the new file's path, or "" if any exception occurs.
     */
    public static String saveFile(String path, Bitmap bitmap, int percent, boolean needNotify) {
        BufferedOutputStream bos = null;
        try {
            File file = new File(path);
            // mkdir creates only the final directory, so the parent of path must already exist.
            if (!file.exists()) {
                file.mkdir();
            }
            // The name combines the current millis with six random digits. For example, path
            // "/a/b" and millis 123456 give "/a/b/shareImage123456" plus digits such as "407315"
            // plus ".jpg".
            File myCaptureFile = new File(path + "/shareImage" + System.currentTimeMillis() + NNUtil.getRandom(0, 9)
                    + NNUtil.getRandom(0, 9) + NNUtil.getRandom(0, 9) + NNUtil.getRandom(0, 9)
                    + NNUtil.getRandom(0, 9) + NNUtil.getRandom(0, 9) + ".jpg");
            bos = new BufferedOutputStream(new FileOutputStream(myCaptureFile));
            bitmap.compress(Bitmap.CompressFormat.JPEG, percent, bos);
            bos.flush();
            bos.close();
            //通知媒体库扫描
            if (needNotify) {
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                String path_f = "file://" + myCaptureFile.getPath();
                Uri uri = Uri.parse(path_f);
                intent.setData(uri);
                MyApp.getContext().sendBroadcast(intent);
            }
            return myCaptureFile.toString();
        } catch (Exception e) {
            if (bos != null) {
                try {
                    bos.close();
                } catch (Exception ignored) {
                }
            }
            return "";
        }
    }

    /**
     * Returns an int in [min, max]. For getRandom(0, 9), Math.random() times 10 lies in [0, 10),
     * and the cast truncates this to 0 through 9.
     */
    public static int getRandom(int min, int max) {
        return (int) (min + Math.random() * (max - min + 1));
    }

    /**
     * Compresses at a fixed JPEG quality of 20 and returns null for a null bitmap. With
     * needRecycle true, the bitmap is recycled after compressing, so the caller must not draw it
     * again.
     */
    public static byte[] bmpToByteArray(final Bitmap bitmap, final boolean needRecycle) {
        if (null == bitmap) return null;
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 20, output);
        if (needRecycle) {
            bitmap.recycle();
        }
        // The bytes are copied out before close; closing a ByteArrayOutputStream has no effect on
        // them.
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static Bitmap posterBitmapNew(Context context, Bitmap codeBitmap, Bitmap bgBitmap, String inviteCode) {
        //生成邀请海报
        View view = LayoutInflater.from(context).inflate(R.layout.invite_share_layout, null);
        ImageView img = view.findViewById(R.id.invite_img);
        img.setImageBitmap(bgBitmap);

        TextView textView = view.findViewById(R.id.invite_code);
        textView.setText(inviteCode);

        ImageView qrImg = view.findViewById(R.id.invite_share_qr);
        qrImg.setImageBitmap(codeBitmap);
        view.setDrawingCacheEnabled(true);
        // The poster is always 1080 by 1920 pixels, whatever the screen size.
        int width = View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY);
        int height = View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY);
        view.measure(width, height);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        // An ARGB_8888 bitmap of 1080 by 1920 takes 1080*1920*4 = 8,294,400 bytes.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        view.setDrawingCacheEnabled(false);
        view.destroyDrawingCache();
        return bitmap;
    }
}
