// Stand-in for MagicIndicator: supplies CommonNavigator's titles and indicator (not served by the registry).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

public abstract class CommonNavigatorAdapter {

    public abstract int getCount();

    /** The title must be a View. */
    public abstract IPagerTitleView getTitleView(Context context, int index);

    /** The indicator must be a View, or null for none. */
    public abstract IPagerIndicator getIndicator(Context context);
}
