/*
 * Holds the selection state of the image list. When unSelected is true the image list binding
 * hides selectedView, and selectedTxt becomes the text of the resumeImmediateNum button.
 */
package com.peldevo.data.recovery.base.vo.view;

public class ImageLstViewModel {
    private boolean unSelected;
    private String selectedTxt;

    public ImageLstViewModel(boolean unSelected, String selectedTxt) {
        this.unSelected = unSelected;
        this.selectedTxt = selectedTxt;
    }


    public boolean isUnSelected() {
        return unSelected;
    }

    public void setUnSelected(boolean unSelected) {
        this.unSelected = unSelected;
    }

    public String getSelectedTxt() {
        return selectedTxt;
    }

    public void setSelectedTxt(String selectedTxt) {
        this.selectedTxt = selectedTxt;
    }
}
