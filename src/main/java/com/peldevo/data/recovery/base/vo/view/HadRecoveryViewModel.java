package com.peldevo.data.recovery.base.vo.view;

/**
 * Title of the non-member recovered screen.
 */
public class HadRecoveryViewModel {
    private String title;

    public HadRecoveryViewModel(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
