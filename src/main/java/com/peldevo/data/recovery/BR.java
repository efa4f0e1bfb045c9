/*
 * Integer ids for the data-binding variables, numbered from 0 upward with no gaps.
 */
package com.peldevo.data.recovery;

public class BR {

    /**
     * 所有的绑定属性都包含
     */
    public static final int _all = 0;

    /**
     * DataBinderMapperImpl.InnerBrLookup maps these same numbers back to names, so both lists must
     * change together.
     */
    public static final int commonViewModel = 1;

    public static final int fileModel = 2;

    public static final int hadRecoveryViewModel = 3;

    public static final int imageLstViewModel = 4;

    public static final int memberChargeViewModel = 5;

    public static final int model = 6;

    public static final int model1 = 7;

    public static final int model2 = 8;

    public static final int noticeModel = 9;

    public static final int showModel = 10;

    public static final int titleViewModel = 11;

    public static final int userFeedbackModel = 12;
}
