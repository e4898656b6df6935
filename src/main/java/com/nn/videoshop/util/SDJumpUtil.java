/*
 * Turns a link string into navigation. goWhere reads the link's gotype query parameter, defaulting
 * to 100 for links starting with "http" and 0 otherwise. It then switches on that number to build
 * an Intent, starts it through ActivityUtil, and returns whether the link was handled. Some cases
 * read further parameters, such as id or identityType, from the same link. goHomeActivity unwinds
 * the activity stack back to MainActivity and then asks it, through the HomeI interface, to select
 * a bottom tab.
 */
package com.nn.videoshop.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.LogUtil;
import com.example.test.andlang.util.ToastUtil;
import com.nn.videoshop.MainActivity;
import com.nn.videoshop.myinterface.HomeI;
import com.nn.videoshop.ui.ProductInfoActivity;
import com.nn.videoshop.ui.SelfWebViewActivity;
import com.nn.videoshop.ui.login.LoginActivity;
import com.nn.videoshop.ui.mine.AAuthActivity;
import com.nn.videoshop.ui.mine.CouponActivity;
import com.nn.videoshop.ui.mine.ElectronicProtocolActivity;
import com.nn.videoshop.ui.mine.ShareDownActivity;
import com.nn.videoshop.ui.order.OrderDetialActivity;
import com.nn.videoshop.ui.order.ShareListActivity;
import com.nn.videoshop.ui.video.VideoSimpleActivity;
import com.nn.videoshop.util.http.ApiUtil;

public class SDJumpUtil {

    //跳转页面
    public static boolean goWhere(Activity activity, String url) {
        // A null or empty url returns false before any parsing.
        if (BBCUtil.isEmpty(url)) return false;
        String gotype = BBCUtil.getUrlParma(url, "gotype");
        if (BBCUtil.isEmpty(gotype)) {
            if (url.startsWith("http")) {
                gotype = "100";
            } else {
                gotype = "0";
            }
        }
        // The Integer.parseInt in the switch only receives strings that BaseLangUtil.isNumericStr
        // accepts.
        if (!BaseLangUtil.isNumericStr(gotype)) return false;
        LogUtil.e("0.0", "gotype跳转：" + url);
        switch (Integer.parseInt(gotype)) {
            case 8:
                // Passing the url as a String sends openCustomerServiceProductDetail down its link
                // branch, where groupId is read from this same url.
                NNUtil.openCustomerServiceProductDetail(activity, url);
                return true;
            case 6:
                String id = BBCUtil.getUrlParma(url, "id");
                Intent intent = new Intent(activity, ProductInfoActivity.class);
                intent.putExtra("takeType", 1);
                // The id is passed as the String read from the link, with no check, so it may be
                // empty.
                intent.putExtra("goodsId",  id );
                ActivityUtil.getInstance().start(activity, intent);
                return true;
            case 100:
                Intent webIntent = new Intent(activity, SelfWebViewActivity.class);
                // The full link, including its gotype parameter, is what the web view loads.
                webIntent.putExtra("url", url);
                ActivityUtil.getInstance().start(activity, webIntent);
                return true;
            case 90:
                BBCUtil.clearData();
                Intent loginIntent = new Intent(activity, LoginActivity.class);
                // LoginActivity is started before exit is called on the current activity.
                ActivityUtil.getInstance().start(activity, loginIntent);
                ActivityUtil.getInstance().exit(activity);
                return true;
            case 98:
                // 98 and 99 both return to MainActivity; 98 selects tab 1 and 99 selects tab 0,
                // each with subPosition -1.
                goHomeActivity(activity, 1, -1);
                return true;
            case 99:
                goHomeActivity(activity, 0, -1);
                return true;
            case 12:
                Intent couponIntent = new Intent(activity, CouponActivity.class);
                ActivityUtil.getInstance().start(activity, couponIntent);
                return true;
            case 5:
                Intent authIntent = new Intent(activity, AAuthActivity.class);
                ActivityUtil.getInstance().start(activity, authIntent);
                return true;
            case 9:
                String tradeId = BBCUtil.getUrlParma(url, "id");
                String identityType = BBCUtil.getUrlParma(url, "identityType");
                if (!BaseLangUtil.isNumericStr(identityType) || !BaseLangUtil.isNumericStr(tradeId)) return false;
                Intent orderIntent = new Intent(activity, OrderDetialActivity.class);
                // A missing or non-numeric id or identityType returns false above.
                orderIntent.putExtra("orderType", Integer.parseInt(identityType));
                orderIntent.putExtra("tradeId", Long.parseLong(tradeId));
                ActivityUtil.getInstance().start(activity, orderIntent);
                return true;
            case 28:
                Intent shareIntent = new Intent(activity, ShareDownActivity.class);
                ActivityUtil.getInstance().start(activity, shareIntent);
                return true;
            case 31:
                Intent mintent = new Intent(activity, VideoSimpleActivity.class);
                // The whole link is handed over as videoUrl, with ifHiddenOption set to true.
                mintent.putExtra("videoUrl", url);
                mintent.putExtra("ifHiddenOption", true);
                ActivityUtil.getInstance().start(activity, mintent);
                return true;
            case 32://社群订单列表
                if (!TextUtils.isEmpty(BBCUtil.getUrlParma(url, "id"))) {
                    long orderId = Long.parseLong(BBCUtil.getUrlParma(url, "id"));
                    Intent shareListIntent = new Intent(activity, ShareListActivity.class);
                    shareListIntent.putExtra("tradeId", orderId);
                    ActivityUtil.getInstance().start(activity, shareListIntent);
                    return true;
                }
                //没有id时继续打开电子协议页
            case 34:
                Intent netIntent = new Intent(activity, ElectronicProtocolActivity.class);
                ActivityUtil.getInstance().start(activity, netIntent);
                return true;
            case 13:
                if (!TextUtils.isEmpty(BBCUtil.getUrlParma(url, "id"))) {
                    Intent protocolIntent = new Intent(activity, SelfWebViewActivity.class);
                    protocolIntent.putExtra("url", ApiUtil.HOST + "/shop/protocol/protocolDetail?haveClose=1&title=协议详情&isApp=0&ifHaveSave=1&id=" + BBCUtil.getUrlParma(url, "id"));
                    // Request code 100 returns the result to the calling activity's
                    // onActivityResult. True is returned even when the id is missing and only a
                    // toast is shown.
                    activity.startActivityForResult(protocolIntent, 100);
                } else {
                    ToastUtil.show(activity, "协议ID不存在无法完成跳转");
                }
                return true;
            case 200:
                //startApplication
                Uri uri = Uri.parse(url);
                if (null == uri) return false;
                // An implicit ACTION_VIEW intent carrying the link as data lets the system choose
                // an app that handles the link's scheme.
                Intent appIntent = new Intent();
                appIntent.setAction(Intent.ACTION_VIEW);
                // 指定 action 的同时也要带上 URI，可以使用 setAction + setData 或者 setDataAndType 的组合来指定这两个参数
                appIntent.setData(uri);
                ActivityUtil.getInstance().start(activity, appIntent);
                return true;
        }
        // Any gotype without a case, such as 0, is reported as not handled.
        return false;
    }

    //跳转底部导航
    public static void goHomeActivity(Activity activity, int goWhere, int subPosition) {
        // The stack is unwound first; getLastActivity is then expected to return MainActivity. A
        // goWhere of -1 only unwinds and selects no tab.
        ActivityUtil.getInstance().exitToActivity(activity, MainActivity.class);
        if (goWhere == -1) return;
        Activity homeAct = ActivityUtil.getInstance().getLastActivity();
        if (homeAct instanceof MainActivity) {
            // MainActivity is cast to HomeI, so it must implement that interface or the cast
            // throws.
            HomeI homeI = (HomeI) homeAct;
            // runOnUiThread runs clickTab at once when already on the UI thread; otherwise it
            // posts clickTab to that thread.
            homeAct.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    homeI.clickTab(goWhere, subPosition);
                }
            });
        }
    }
}
