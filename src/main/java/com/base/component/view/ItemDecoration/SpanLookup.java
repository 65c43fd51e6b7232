package com.base.component.view.ItemDecoration;

/**
 * @Description: Span回调接口
 */

public interface SpanLookup {

    /**
     * 返回要展示的列数
     * (请掌握横竖屏切换时手动更新该数值,一般为2,3等)
     * @return 总共要展示的列数
     */
    int getSpanCount();

    /**
     * 当前条目占多少列,
     * (请掌握横竖屏切换时手动更新该数值,一般为1,2,3等,默认1)
     * @param position 当前条目位置
     * @return 占多少列
     */
    int getSpanSize(int position);

    /**
     * 当前条目位置,默认0开始
     * @param position 当前条目位置,默认0开始
     * @return 第几个位置
     */
    int getSpanIndex(int position);
}
