/*
 * Holds one EvaluateBean and lists of EvaluateTagBean, PingjiaBean and PjTagBean on a
 * BaseLangViewModel subclass. Each field is null until its setter runs, and each getter returns
 * the stored reference unchanged.
 */
package com.nn.videoshop.model;

import com.example.test.andlang.andlangutil.BaseLangViewModel;
import com.nn.videoshop.bean.order.EvaluateBean;
import com.nn.videoshop.bean.order.EvaluateTagBean;
import com.nn.videoshop.bean.order.PingjiaBean;
import com.nn.videoshop.bean.order.PjTagBean;

import java.util.List;

public class PingjiaModel extends BaseLangViewModel {

    private EvaluateBean evaluateBean;
    private List<EvaluateTagBean> evaluateTagBeanList;
    /**
     * PingjiaBean entries live here, while PjTagBean entries are kept separately in pjTagBeanList;
     * neither list is built from the other.
     */
    private List<PingjiaBean> pingjiaBeanList;

    private List<PjTagBean> pjTagBeanList;

    public List<PingjiaBean> getPingjiaBeanList() {
        return pingjiaBeanList;
    }

    public void setPingjiaBeanList(List<PingjiaBean> pingjiaBeanList) {
        this.pingjiaBeanList = pingjiaBeanList;
    }

    public List<EvaluateTagBean> getEvaluateTagBeanList() {
        return evaluateTagBeanList;
    }

    public void setEvaluateTagBeanList(List<EvaluateTagBean> evaluateTagBeanList) {
        this.evaluateTagBeanList = evaluateTagBeanList;
    }

    public EvaluateBean getEvaluateBean() {
        return evaluateBean;
    }

    public void setEvaluateBean(EvaluateBean evaluateBean) {
        this.evaluateBean = evaluateBean;
    }

    public List<PjTagBean> getPjTagBeanList() {
        return pjTagBeanList;
    }

    /**
     * Replaces the list reference outright and does no null check.
     */
    public void setPjTagBeanList(List<PjTagBean> pjTagBeanList) {
        this.pjTagBeanList = pjTagBeanList;
    }
}
