/*
 * Plain holder for one caseList row, filled through its setters and read back through its getters,
 * with no checks or conversions of its own.
 */
package com.peldevo.data.recovery.base.vo.main;

/**
 * A case (article) from caseList: createtime is in seconds since the epoch.
 */
public class CaseModel {
    private Integer id;
    private String name;
    private String image;
    /**
     * Boxed, so it stays null when the row lacks it; multiply by 1000 before handing it to
     * java.util.Date, which takes milliseconds, e.g. 1600000000 becomes 1600000000000.
     */
    private Long createtime;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public Long getCreatetime() {
        return createtime;
    }

    public void setCreatetime(Long createtime) {
        this.createtime = createtime;
    }
}
