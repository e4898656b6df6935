/*
 * Holds one TeamNewBean on a BaseLangViewModel subclass, stored and returned unchanged, and null
 * until its setter runs.
 */
package com.nn.videoshop.model;

import com.example.test.andlang.andlangutil.BaseLangViewModel;
import com.nn.videoshop.bean.TeamNewBean;

public class TeamNewModel extends BaseLangViewModel {
    private TeamNewBean teamNewBean;

    public TeamNewBean getTeamNewBean() {
        return teamNewBean;
    }

    public void setTeamNewBean(TeamNewBean teamNewBean) {
        this.teamNewBean = teamNewBean;
    }
}
