package com.peldevo.data.recovery.base.vo.view;

/**
 * Title of the member recovered-list screens.
 */
public class TitleViewModel {
    private String title;

    public TitleViewModel(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
