/*
 * Loads the team page data with one POST to the team endpoint, sending null instead of a parameter
 * map, and stores the TeamNewBean on the model before notifying with "reqTeamNew".
 */
package com.nn.videoshop.presenter;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.andlangutil.BaseLangPresenter;
import com.example.test.andlang.andlangutil.BaseLangViewModel;
import com.example.test.andlang.andlangutil.LangHttpInterface;
import com.nn.videoshop.bean.TeamNewBean;
import com.nn.videoshop.model.TeamNewModel;
import com.nn.videoshop.util.http.BBCHttpUtil;

public class TeamNewPresenter extends BaseLangPresenter<TeamNewModel> {

    public TeamNewPresenter(BaseLangActivity activity, Class<? extends BaseLangViewModel> cls) {
        super(activity, cls);
    }

    @Override
    public void initModel() {

    }

    /**
     * 团队首页新数据
     */
    public void reqTeamNew() {
        BBCHttpUtil.postHttp(activity, "/yxrweb/user/getMyTeam", null, TeamNewBean.class, new LangHttpInterface<TeamNewBean>() {
            @Override
            public void success(TeamNewBean result) {
                model.setTeamNewBean(result);
                model.notifyData("reqTeamNew");
            }

            // Empty, error and fail responses do nothing, so observers get no notification at all
            // unless the request succeeds.
            @Override
            public void empty() {

            }

            @Override
            public void error() {

            }

            @Override
            public void fail() {

            }
        });
    }
}
