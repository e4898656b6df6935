/*
 * Receives the WeChat Pay result. initView and onNewIntent hand the launching intent to the WeChat
 * API, which calls back onResp. A pay response with error code 0 sends a local PAY_RESULT
 * broadcast with result "1" and opens PayResultActivity; other pay outcomes show a failure toast.
 * After every response the activity exits.
 */
package com.nn.nnvideoshop.wxapi;

import android.content.Intent;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.nn.nnvideoshop.R;
import com.nn.videoshop.ui.settle.PayResultActivity;
import com.nn.videoshop.util.Constants;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Observable;

public class WXPayEntryActivity extends BaseLangActivity implements IWXAPIEventHandler {

    private IWXAPI api;
    private String flag;
    @Override
    public int getLayoutId() {
        return R.layout.activity_wxpay_entry;
    }

    @Override
    public void initView() {
        api = WXAPIFactory.createWXAPI(this, Constants.weChatAppId);
        api.handleIntent(getIntent(), this);

    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void update(Observable o, Object arg) {

    }

    @Override
    public void initData() {

    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that later getIntent calls return the newest WeChat
        // callback rather than the first one.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {

    }
    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {

            String extData = ((PayResp) resp).extData;

            // Code 0 maps to "1", and -1 and -2 both map to "0". Any other code leaves flag as it
            // was, which is null on a fresh instance, so that case falls into the failure toast.
            if(resp.errCode==0){
                flag="1";
            }else if(resp.errCode==-1){
                flag = "0";
            }else if(resp.errCode==-2){
                flag = "0";
            }
            if ("1".equals(flag)) {
                Intent intent = new Intent("PAY_RESULT");
                intent.putExtra("result",flag);
                intent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
                Intent intent1 = new Intent(this,PayResultActivity.class);
                ActivityUtil.getInstance().start(this,intent1);
            }else{
                Toast.makeText(this,"付款失败，请重新支付。",Toast.LENGTH_SHORT).show();
            }
        }
        // Runs for every response, including non-pay types, so this activity never stays open
        // after the callback.
        ActivityUtil.getInstance().exit(this);
    }
}
