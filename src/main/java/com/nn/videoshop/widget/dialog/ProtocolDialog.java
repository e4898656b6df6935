/*
 * A non-cancelable dialog centered on a transparent window that shows one of four protocol images
 * chosen by popType. Tapping the image notifies the listener with popType, protocolId and
 * userGrade, then posts message 1 to the handler. Unless ifNoClose is set, that tap also closes
 * the dialog. The bottom close button posts the same message and always closes; with ifNoClose it
 * is hidden, so the image tap is the only way to act.
 */
package com.nn.videoshop.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.nn.videoshop.R;

public class ProtocolDialog extends Dialog {
    private onClickReqListener onClickReqListener;
    private Handler handler;
    private ImageView iv_protocol,iv_close_bottom;
    /**
     * popType 1 to 4 picks an image; other values, including the default 0, leave the layout's own
     * image.
     */
    private int popType,userGrade;
    private String protocolId;
    /**
     * When true, the close button is hidden and the dialog stays open after an image tap.
     */
    private boolean ifNoClose;
    public void setUserGrade(int userGrade) {
        this.userGrade = userGrade;
    }
    public void setProtocolId(String protocolId) {
        this.protocolId = protocolId;
    }

    public ProtocolDialog(@NonNull Context context, onClickReqListener onClickReqListener, boolean ifNoClose, Handler handler) {
        super(context);
        this.onClickReqListener=onClickReqListener;
        this.handler=handler;
        this.ifNoClose=ifNoClose;
    }
    /**
     * Safe to call before show: iv_protocol is null until onCreate, so the value is only stored
     * and applied by the switch at the end of onCreate.
     */
    public void setPopType(int popType) {
        this.popType = popType;
        if (iv_protocol!=null){
            switch (popType){
                case 1:
                    iv_protocol.setImageResource(R.mipmap.ic_protocol_1);
                    break;
                case 2:
                    iv_protocol.setImageResource(R.mipmap.ic_protocol_2);
                    break;
                case 3:
                    iv_protocol.setImageResource(R.mipmap.ic_protocol_3);
                    break;
                case 4:
                    iv_protocol.setImageResource(R.mipmap.ic_protocol_4);
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_home_protocol);
        iv_protocol=findViewById(R.id.iv_protocol);
        iv_close_bottom=findViewById(R.id.iv_close_bottom);
        // Back press and outside taps do nothing; only the two click handlers below can dismiss.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        getWindow().setAttributes(params);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        // Listener first, then handler message 1, then the optional dismiss; either callback may
        // be absent.
        iv_protocol.setOnClickListener(view -> {
            if (onClickReqListener!=null){
                onClickReqListener.onClickReqListener(popType,protocolId,userGrade);
            }
            if (handler!=null){
                handler.sendEmptyMessage(1);
            }
            if (!ifNoClose){
                dismiss();
            }
        });
        // Sends the same message 1 as an image tap, so the handler cannot tell close from accept.
        iv_close_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (handler!=null){
                    handler.sendEmptyMessage(1);
                }
                dismiss();
            }
        });
        if (ifNoClose){
            iv_close_bottom.setVisibility(View.GONE);
        }
        switch (popType){
            case 1:
                iv_protocol.setImageResource(R.mipmap.ic_protocol_1);
                break;
            case 2:
                iv_protocol.setImageResource(R.mipmap.ic_protocol_2);
                break;
            case 3:
                iv_protocol.setImageResource(R.mipmap.ic_protocol_3);
                break;
            case 4:
                iv_protocol.setImageResource(R.mipmap.ic_protocol_4);
                break;
        }
    }

    public interface onClickReqListener {
        void onClickReqListener(int popType,String protocolId,int userGrade);
    }
}
