package com.peldevo.data.recovery.base.vo;

import java.util.List;

/**
 * One page of a list: the rows, the 1-based page number they belong to and the total number of
 * rows on all pages.
 */
public class AjaxJsonPage<T> {
    private List<T> list;
    private int page;
    private int count;

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
