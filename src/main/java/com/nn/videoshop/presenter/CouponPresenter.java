/*
 * Lists, redeems and gives away coupons. Each method posts to a backend path through
 * BBCHttpUtil.postHttp and stores any result on the CouponModel. It then calls notifyData with a
 * key naming the request. reqCouponList pages through results with pageIndex and haveMore. It
 * appends each page to the model's list and starts over from page 1 when not loading more.
 */
package com.nn.videoshop.presenter;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.andlangutil.BaseLangFragment;
import com.example.test.andlang.andlangutil.BaseLangPresenter;
import com.example.test.andlang.andlangutil.LangHttpInterface;
import com.google.gson.reflect.TypeToken;
import com.nn.videoshop.bean.BasePage;
import com.nn.videoshop.bean.mine.Coupon;
import com.nn.videoshop.model.CouponModel;
import com.nn.videoshop.util.http.BBCHttpUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CouponPresenter extends BaseLangPresenter<CouponModel> {


    /**
     * Next 1-based page to request, advanced only after a successful response.
     */
    private int pageIndex=1;
    /**
     * Whether the server reported another page. It is false while a load-more request is pending.
     */
    public boolean haveMore=true;
    public CouponPresenter(BaseLangActivity activity, Class viewModel) {
        super(activity, viewModel);

    }

    public CouponPresenter(BaseLangFragment fragment, BaseLangActivity context, Class viewModel) {
        super(fragment, context, viewModel);

    }

    @Override
    public void initModel() {

    }

    public void reqCouponList(int type,boolean loadingMore){

        // loadingMore false restarts at page 1. True reuses pageIndex, already advanced by the
        // previous success.
        if(!loadingMore) {
            pageIndex = 1;
            haveMore=true;
        }else{
            haveMore=false;
        }

        Map<String,Object> map=new HashMap<>();
        // type is sent as the "status" filter.
        map.put("status",type);
        map.put("pageNum",pageIndex);
        // Captures the requested page, so the clear-or-append decision depends on what was sent
        // rather than on pageIndex when the response arrives.
        final int thePageIndex=pageIndex;
        Type type1=new TypeToken<BasePage<Coupon>>(){}.getType();
        BBCHttpUtil.postHttp(activity,"/yxrweb/coupon/getMyConpou",map,type1,new LangHttpInterface<BasePage<Coupon>>() {
            @Override
            public void success(BasePage<Coupon> basePage) {
                if(model.getCouponList()==null){
                    model.setCouponList(new ArrayList<>());
                }
                // Page 1 replaces the list and resets pageIndex; later pages append.
                if(thePageIndex==1){
                    model.getCouponList().clear();
                    // The reset makes the increment below leave pageIndex at 2. For example, a
                    // fresh load ends ready to request page 2.
                    pageIndex=1;
                }
                if(basePage.getList()!=null){
                    model.getCouponList().addAll(basePage.getList());
                }
                // The server's next-page flag replaces the pending false; failures leave pageIndex
                // unchanged.
                haveMore=basePage.isHasNextPage();
                pageIndex++;
                model.notifyData("reqCouponList");
            }

            @Override
            public void empty() {
                model.notifyData("Error");
            }

            @Override
            public void error() {
                model.notifyData("error");
            }

            @Override
            public void fail() {
                model.notifyData("Error");
            }
        });
    }


    /**
     * 通过优惠码兑换
     * @param code 优惠码
     */
    public void reqChangeCoupon(String code){

        Map<String,Object> map=new HashMap<>();
        // The code goes under "tattedCode"; the response body is ignored.
        map.put("tattedCode",code);
        BBCHttpUtil.postHttp(activity,"/yxrweb/coupon/takeConpouByCode",map,String.class,new LangHttpInterface<String>() {
            @Override
            public void success(String s) {
                model.notifyData("reqChangeCoupon");
            }

            @Override
            public void empty() {
                model.notifyData("Error");
            }

            @Override
            public void error() {
                model.notifyData("Error");
            }

            @Override
            public void fail() {
                model.notifyData("Error");
            }
        });
    }

    /**
     *赠送优惠券
     * @param mobile 手机号
     */
    public void reqGiveCoupon(String mobile, List<Long> ids){

        // ids must not be null, since its size is read.
        Map<String,Object> map=new HashMap<>();
        map.put("mobile",mobile);
        // An empty list leaves "id" out entirely. Otherwise ids are joined with commas and no
        // trailing comma, e.g. [5, 9, 12] becomes "5,9,12".
        if(ids.size()>0){
            String idStr="";
            for (int i = 0; i < ids.size(); i++) {
                if(i== ids.size()-1){
                    idStr=idStr.concat(String.valueOf(ids.get(i)));
                }else{
                    idStr=idStr.concat(ids.get(i)+",");
                }
            }
            map.put("id",idStr);
        }
        BBCHttpUtil.postHttp(activity,"/yxrweb/user/giveCouponToOther",map,String.class,new LangHttpInterface<String>() {
            @Override
            public void success(String s) {
                // The response body is ignored; only the key reports success.
                model.notifyData("reqGiveCoupon");
            }

            @Override
            public void empty() {
                model.notifyData("Error");
            }

            @Override
            public void error() {
                model.notifyData("Error");
            }

            @Override
            public void fail() {
                model.notifyData("Error");
            }
        });
    }


}
