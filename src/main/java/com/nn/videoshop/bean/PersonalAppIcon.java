/*
 * One function icon: an id, a name, the icon either as the string funcico or as the local resource
 * id funcicoResouce, and needlogin as a string.
 */
package com.nn.videoshop.bean;

public class PersonalAppIcon {

    private String funcid;
    private String funcname;
    private String funcico;
    /**
     * 0 when unset, which is never a valid Android resource id, so 0 marks that no local icon was
     * set.
     */
    private int funcicoResouce;
    /**
     * Kept as a string rather than a boolean, and its values are not checked here.
     */
    private String needlogin;

    public String getFuncid() {
        return funcid;
    }

    public void setFuncid(String funcid) {
        this.funcid = funcid;
    }

    public String getFuncname() {
        return funcname;
    }

    public void setFuncname(String funcname) {
        this.funcname = funcname;
    }

    public String getFuncico() {
        return funcico;
    }

    public int getFuncicoResouce() {
        return funcicoResouce;
    }

    public void setFuncicoResouce(int funcicoResouce) {
        this.funcicoResouce = funcicoResouce;
    }

    public String getNeedlogin() {
        return needlogin;
    }

    public void setNeedlogin(String needlogin) {
        this.needlogin = needlogin;
    }
}
