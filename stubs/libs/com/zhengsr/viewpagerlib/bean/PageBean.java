/*
 * Stand-in for the unserved com.zhengsr.viewpagerlib library: what a BannerViewPager shows, one
 * page per data object, and the indicator view that follows the pages.
 */
package com.zhengsr.viewpagerlib.bean;

import android.view.View;

import java.util.List;

public class PageBean {

    private final List<?> datas;

    private final View indicator;

    private PageBean(List<?> datas, View indicator) {
        this.datas = datas;
        this.indicator = indicator;
    }

    public List<?> getDatas() {
        return datas;
    }

    public View getIndicator() {
        return indicator;
    }

    public static class Builder<T> {

        private List<T> datas;

        private View indicator;

        public Builder<T> setDataObjects(List<T> datas) {
            this.datas = datas;
            return this;
        }

        public Builder<T> setIndicator(View indicator) {
            this.indicator = indicator;
            return this;
        }

        public PageBean builder() {
            return new PageBean(datas, indicator);
        }
    }
}
