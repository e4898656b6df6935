// Stand-in for GalleryFinal: the image view it loads into (not served by the registry).
package cn.finalteam.galleryfinal.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GFImageView extends ImageView {

    public GFImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
