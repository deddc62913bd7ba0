package org.cydano.wallet.view.viewpager.constants;

/**
 * indicator 重心
 *
 */
public interface IndicatorGravity {
    /**
     * 居中
     */
    int CENTER = 0;
    /**
     * start
     */
    int START = 2;
    /**
     * end
     */
    int END = 4;
}
