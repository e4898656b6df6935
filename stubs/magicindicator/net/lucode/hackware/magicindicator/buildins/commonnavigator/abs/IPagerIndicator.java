// Stand-in for MagicIndicator: the mark under the current title of CommonNavigator (not served by the registry).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.ViewGroup;

public interface IPagerIndicator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    /** The container of the title views, laid out over the same area as the indicator. */
    void onPositionDataProvide(ViewGroup titleContainer);
}
