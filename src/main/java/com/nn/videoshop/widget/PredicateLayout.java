/*
 * Lays children out left to right in rows and starts a new row when the next child plus its column
 * gap would pass the available width. onMeasure measures each visible child, groups children into
 * allLines with each row's tallest height in lineHeights, and adds up its own size. onLayout then
 * places children from those two lists alone, so the layout always follows the latest measure
 * pass. Column and row gaps come from dividerCol and dividerLine, both 30 px by default.
 */
package com.nn.videoshop.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

/**
 * 流式布局，子View按行排列，放不下时换行
 */
public class PredicateLayout extends LinearLayout {

    int mBottom;
    int mLeft;
    int mRight;
    int mTop;

    // 保存所有的view对象
    private List<List<View>> allLines = new ArrayList<>();
    // 保存行高
    private List<Integer> lineHeights = new ArrayList<>();

    Hashtable<View, Position> map = new Hashtable<View, Position>();

    private class Position {
        int left, right, top, bottom;
    }

    // 行的间隙
    private int dividerLine = 30;
    // 列的间隙
    private int dividerCol = 30;

    /**
     * Both gaps are in pixels and take effect at the next measure pass, because the setters do not
     * request a layout.
     */
    public void setDividerLine(int line) {
        this.dividerLine = line;
    }

    public void setDividerCol(int col) {
        this.dividerCol = col;
    }

    public PredicateLayout(Context context, int theme, int themeCustom) {
        super(context);
    }

    public PredicateLayout(Context context) {
        super(context);
    }

    public PredicateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void clearMeasureParams() {
        // onMeasure can run more than once per layout, and the rows are appended, so without this
        // reset onLayout would place the same children again.
        allLines.clear();
        lineHeights.clear();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 在父类进行测量之前，清理之前的测量结果，否则重复操作会有bug
        clearMeasureParams();
        // 获取模式，获取宽高的值
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        // The modes decide only the final size; row breaking always uses sizeWidth, whatever the
        // mode.
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);

        int width = 0; // 自己测量的宽
        int height = 0; // 自己测量的高

        // 记录每一行的宽高
        int lineWidth = 0;
        int lineHeight = 0;

        // 获取子view个数
        int cCount = getChildCount();

        // 获取使用者在xml/java代码中设置的padding值
        int lPadding = getPaddingLeft();
        int rPadding = getPaddingRight();
        int tPadding = getPaddingTop();
        int bPadding = getPaddingBottom();

        int cWidth = 0; // 子view的宽
        int cHeight = 0; // 子view的高

        //一个Line中存放的全部的view
        List<View> lineViews = new ArrayList<>();

        for (int i = 0; i < cCount; i++) {

            View cView = getChildAt(i);

            ViewGroup.LayoutParams cParams = cView.getLayoutParams();

            // GONE children are neither measured nor put in a row, so onLayout never places them.
            if (cView.getVisibility() == View.GONE) {
                continue;
            }

            // 子view的测量规格
            int childWidthSpec = getChildMeasureSpec(widthMeasureSpec, lPadding + rPadding, cParams.width);
            // Padding is removed from the space each child may take, and the child's width and
            // height params choose exact, wrap or match sizing.
            int childHeightSpec = getChildMeasureSpec(heightMeasureSpec, tPadding + bPadding, cParams.height);
            //这一句，其实就是measure测量
            cView.measure(childWidthSpec, childHeightSpec);
            // 统计每个子view的宽和高
            cWidth = cView.getMeasuredWidth();
            cHeight = cView.getMeasuredHeight();//宽高有了

            // 本行加上当前进入该行的view宽度和间距大于设置的widthSize,换行
            if (lineWidth + cWidth + dividerCol > sizeWidth) {
                //保存Line中全部的View和行高
                allLines.add(lineViews);
                // Example: sizeWidth 300, dividerCol 30 and three 100 px children. After two
                // children lineWidth is 260. The third gives 260 + 100 + 30 = 390 > 300, so the
                // two-child row closes, width becomes 290 and the third child starts a new row.
                lineHeights.add(lineHeight);
                // Each closed row adds its tallest child plus one row gap, and the last row also
                // adds a gap after it.
                height += lineHeight + dividerLine;
                // 对比得到最大的宽度
                lineWidth += dividerCol;
                width = Math.max(width, lineWidth);
                //新建一个保存View的集合给下次Line中的View们
                lineViews = new ArrayList<>();
                lineWidth = 0;
                lineHeight = 0;
            }
            // lineWidth counts each child's width plus one trailing column gap.
            lineViews.add(cView);
            // 叠加行宽
            lineWidth += cWidth + dividerCol;
            // 得到当前行最大的高度
            lineHeight = Math.max(lineHeight, cHeight);
        }
        // 处理最后一行
        if (!lineViews.isEmpty()) {
            // The last row never meets the wrap test, so it is stored here.
            allLines.add(lineViews);
            lineHeights.add(lineHeight);
            height += lineHeight + dividerLine;
            width = Math.max(width, lineWidth + dividerCol);
        }

        // 宽高设置，根据开发者使用的精确值还是wrap_content，进行设置
        int realWidth = (modeWidth == MeasureSpec.EXACTLY) ? sizeWidth : width;
        // In EXACTLY mode the parent's size wins; otherwise the summed size is used even when it
        // is larger than an AT_MOST limit.
        int realHeight = (modeHeight == MeasureSpec.EXACTLY) ? sizeHeight : height;
        Log.d("nnTest", "实际测量,height = " + realHeight);
        setMeasuredDimension(realWidth, realHeight);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Children added without params get wrap_content in both directions.
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // 获取行数
        int lineNum = allLines.size();
        // Positions come only from allLines and lineHeights, and l, t, r and b are not used. Each
        // row starts at the left padding, children sit on the row's top edge, and dividerCol
        // separates them.
        int lPadding = getPaddingLeft();
        int top = getPaddingTop();
        for (int i = 0; i < lineNum; i++) {
            // 当前行所有的View
            List<View> allLineViews = allLines.get(i);
            // 当前行的行高
            int lineHeight = lineHeights.get(i);
            for (int j = 0; j < allLineViews.size(); j++) {
                View cView = allLineViews.get(j);
                int left = lPadding;
                int right = left + cView.getMeasuredWidth();
                int bottom = top + cView.getMeasuredHeight();
                // view绘制
                cView.layout(left, top, right, bottom);
                lPadding = right + dividerCol;
            }
            // 加上每一行的底部行间距
            top += lineHeight + dividerLine;
            // The x cursor goes back to the left padding for the next row.
            lPadding = getPaddingLeft();
        }
    }

    /**
     * Sums widths recursively from paddingLeft. For count 2 and mVertexCount 3 it returns
     * paddingLeft + width(child 1) + width(child 2) + 2 × dividerCol, the left edge onLayout gives
     * child 3 when a row starts at child 1. count must not exceed mVertexCount, because getChildAt
     * then gets a negative index and returns null.
     */
    public int getPosition(int count, int mVertexCount) {
        int width = 0;
        if (count > 0) {
            width += getPosition(count - 1, mVertexCount - 1) + getChildAt(mVertexCount - 1).getMeasuredWidth() + dividerCol;
        } else {
            width += getPaddingLeft();
        }
        return width;
    }
}
