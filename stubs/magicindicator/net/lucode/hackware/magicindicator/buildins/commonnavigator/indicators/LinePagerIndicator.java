// Stand-in for MagicIndicator: a line under the current title that slides with the pager (not served by the registry).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.Arrays;
import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {

    /** As wide as the title. */
    public static final int MODE_MATCH_EDGE = 0;
    /** As wide as setLineWidth says, centred under the title. */
    public static final int MODE_EXACTLY = 2;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mMode = MODE_MATCH_EDGE;
    private float mLineWidth;
    private float mLineHeight;
    private List<Integer> mColors;
    private ViewGroup mTitleContainer;
    private int mPosition;
    private float mPositionOffset;

    public LinePagerIndicator(Context context) {
        super(context);
        mLineHeight = UIUtil.dip2px(context, 3);
    }

    public void setMode(int mode) {
        mMode = mode;
        invalidate();
    }

    public void setLineWidth(float lineWidth) {
        mLineWidth = lineWidth;
        invalidate();
    }

    public void setLineHeight(float lineHeight) {
        mLineHeight = lineHeight;
        invalidate();
    }

    /** One colour per title, repeated when fewer. */
    public void setColors(Integer... colors) {
        mColors = Arrays.asList(colors);
        invalidate();
    }

    @Override
    public void onPositionDataProvide(ViewGroup titleContainer) {
        mTitleContainer = titleContainer;
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mPosition = position;
        mPositionOffset = positionOffset;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mTitleContainer == null || mTitleContainer.getChildCount() == 0) {
            return;
        }
        int last = mTitleContainer.getChildCount() - 1;
        View current = mTitleContainer.getChildAt(Math.min(mPosition, last));
        View next = mTitleContainer.getChildAt(Math.min(mPosition + 1, last));
        float currentCenter = (current.getLeft() + current.getRight()) / 2f;
        float center = currentCenter + ((next.getLeft() + next.getRight()) / 2f - currentCenter) * mPositionOffset;
        // Any mode other than MODE_EXACTLY, including MagicIndicator's wrap-content mode 1, gets
        // the title's full width in this stub.
        float width = mMode == MODE_EXACTLY ? mLineWidth
                : current.getWidth() + (next.getWidth() - current.getWidth()) * mPositionOffset;
        if (mColors != null && !mColors.isEmpty()) {
            // Only the current title's colour is used here, while MagicIndicator blends the
            // current and next colours by the offset.
            mPaint.setColor(mColors.get(Math.min(mPosition, last) % mColors.size()));
        }
        canvas.drawRect(center - width / 2, getHeight() - mLineHeight, center + width / 2, getHeight(), mPaint);
    }
}
