package com.jude.rollviewpager;

/**
 * Stand-in for the carousel library com.jude.rollviewpager (not served by any registry): the
 * page indicator that RollPagerView shows over its pages.
 */
public interface HintView {

    void initView(int length, int gravity);

    void setCurrent(int current);
}
