/*
 * Callback that receives the last clicked chip position and the full list of selected positions.
 */
package com.nn.videoshop.widget.pjview;

import java.util.List;

public interface PjPlLayoutI {
    //点击的
    public void setClickPostion(int posion);

    //点击的
    public void setClickListPostion(List<String> posionSelectList);

}
