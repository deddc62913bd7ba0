package org.cydano.wallet.view.viewpager.constants;

/**
 * pageStyle
 *
 */
public interface PageStyle {
    /**
     * 默认
     */
    int NORMAL = 0;

    /**
     * 一页显示多页
     * 已经废弃了，可用使用 MULTI_PAGE_OVERLAP
     */
    @Deprecated
    int MULTI_PAGE = 2;

    /**
     * 中间页面覆盖
     */
    int MULTI_PAGE_OVERLAP = 4;

    /**
     * 中间页面缩放
     */
    int MULTI_PAGE_SCALE = 8;

}
