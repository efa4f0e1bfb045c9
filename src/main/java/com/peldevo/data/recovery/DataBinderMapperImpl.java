/*
 * Maps inflated layout resources to their generated data-binding classes. getDataBinder turns an
 * R.layout id into a small local constant through INTERNAL_LAYOUT_ID_LOOKUP, checks the root
 * view's tag against the expected "layout/<name>_0" string and constructs the matching binding.
 * getLayoutId runs the reverse path, from tag to R.layout id, through InnerLayoutIdLookup.
 * convertBrIdToString gives the names of BR variable ids, and collectDependencies adds the
 * base-adapters mapper so its bindings are also found. All tables are static and filled once, so
 * the layout ids, tags and BR numbers in the three tables must stay in step.
 */
package com.peldevo.data.recovery;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peldevo.data.recovery.databinding.ActivityImageListBindingImpl;
import com.peldevo.data.recovery.databinding.BannerViewItemBindingImpl;
import com.peldevo.data.recovery.databinding.CaseFragmentBindingImpl;
import com.peldevo.data.recovery.databinding.DetailActivityBindingImpl;
import com.peldevo.data.recovery.databinding.FileSearchBindingImpl;
import com.peldevo.data.recovery.databinding.HadRecoveryActivityBindingImpl;
import com.peldevo.data.recovery.databinding.ImageViewActivityBindingImpl;
import com.peldevo.data.recovery.databinding.MainBindingImpl;
import com.peldevo.data.recovery.databinding.MainFragmentBindingImpl;
import com.peldevo.data.recovery.databinding.MaskConfirmDialogBindingImpl;
import com.peldevo.data.recovery.databinding.MaskDialogBindingImpl;
import com.peldevo.data.recovery.databinding.MeFragmentBindingImpl;
import com.peldevo.data.recovery.databinding.MemberChargeActivityBindingImpl;
import com.peldevo.data.recovery.databinding.PayOrderActivityBindingImpl;
import com.peldevo.data.recovery.databinding.PermissionsConfirmDialogBindingImpl;
import com.peldevo.data.recovery.databinding.PermissionsDialogBindingImpl;
import com.peldevo.data.recovery.databinding.ProcessDialogBindingImpl;
import com.peldevo.data.recovery.databinding.SaveReplyActivityBindingImpl;
import com.peldevo.data.recovery.databinding.VideoDetailActivityBindingImpl;
import com.peldevo.data.recovery.databinding.VipHadRecoveryActivityBindingImpl;
import com.peldevo.data.recovery.databinding.VoiceDetailActivityBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every method here only reads the static tables, so one instance holds no state of its own.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout constants start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats 0 as "not one of this module's layouts".
   */
  private static final int LAYOUT_ACTIVITYIMAGELIST = 1;

  private static final int LAYOUT_BANNERVIEWITEM = 2;

  private static final int LAYOUT_CASEFRAGMENT = 3;

  private static final int LAYOUT_DETAILACTIVITY = 4;

  private static final int LAYOUT_FILESEARCH = 5;

  private static final int LAYOUT_HADRECOVERYACTIVITY = 6;

  private static final int LAYOUT_IMAGEVIEWACTIVITY = 7;

  private static final int LAYOUT_MAIN = 8;

  private static final int LAYOUT_MAINFRAGMENT = 9;

  private static final int LAYOUT_MASKCONFIRMDIALOG = 10;

  private static final int LAYOUT_MASKDIALOG = 11;

  private static final int LAYOUT_MEFRAGMENT = 12;

  private static final int LAYOUT_MEMBERCHARGEACTIVITY = 13;

  private static final int LAYOUT_PAYORDERACTIVITY = 14;

  private static final int LAYOUT_PERMISSIONSCONFIRMDIALOG = 15;

  private static final int LAYOUT_PERMISSIONSDIALOG = 16;

  private static final int LAYOUT_PROCESSDIALOG = 17;

  private static final int LAYOUT_SAVEREPLYACTIVITY = 18;

  private static final int LAYOUT_VIDEODETAILACTIVITY = 19;

  private static final int LAYOUT_VIPHADRECOVERYACTIVITY = 20;

  private static final int LAYOUT_VOICEDETAILACTIVITY = 21;

  /**
   * Sized for the 21 layouts below; a new layout needs a constant, an entry here, a case in
   * getDataBinder and a tag entry in InnerLayoutIdLookup.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(21);

  static {
    // Keys are resource ids, values the local constants; the resource ids themselves are too large
    // and sparse to switch on directly.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_list, LAYOUT_ACTIVITYIMAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.banner_view_item, LAYOUT_BANNERVIEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.case_fragment, LAYOUT_CASEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.detail_activity, LAYOUT_DETAILACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.file_search, LAYOUT_FILESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.had_recovery_activity, LAYOUT_HADRECOVERYACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image_view_activity, LAYOUT_IMAGEVIEWACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main, LAYOUT_MAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_fragment, LAYOUT_MAINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mask_confirm_dialog, LAYOUT_MASKCONFIRMDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mask_dialog, LAYOUT_MASKDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.me_fragment, LAYOUT_MEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.member_charge_activity, LAYOUT_MEMBERCHARGEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pay_order_activity, LAYOUT_PAYORDERACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.permissions_confirm_dialog, LAYOUT_PERMISSIONSCONFIRMDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.permissions_dialog, LAYOUT_PERMISSIONSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.process_dialog, LAYOUT_PROCESSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.save_reply_activity, LAYOUT_SAVEREPLYACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_detail_activity, LAYOUT_VIDEODETAILACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vip_had_recovery_activity, LAYOUT_VIPHADRECOVERYACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.voice_detail_activity, LAYOUT_VOICEDETAILACTIVITY);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layout id not in the table this yields 0, which skips the switch and returns null so
    // another mapper can handle it.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag on the root view names the layout variant it was inflated from; without it the
      // binding class cannot be chosen.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the "_0" tag variant and throws for any other. For example,
      // R.layout.main maps to 8, the LAYOUT_MAIN case compares the tag with "layout/main_0", and a
      // view tagged "layout/main_1" raises IllegalArgumentException.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYIMAGELIST: {
          if ("layout/activity_image_list_0".equals(tag)) {
            // The binding constructor is given the whole root view and the component passed in by
            // the caller.
            return new ActivityImageListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_list is invalid. Received: " + tag);
        }
        case  LAYOUT_BANNERVIEWITEM: {
          if ("layout/banner_view_item_0".equals(tag)) {
            return new BannerViewItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for banner_view_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CASEFRAGMENT: {
          if ("layout/case_fragment_0".equals(tag)) {
            return new CaseFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for case_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_DETAILACTIVITY: {
          if ("layout/detail_activity_0".equals(tag)) {
            return new DetailActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for detail_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_FILESEARCH: {
          if ("layout/file_search_0".equals(tag)) {
            return new FileSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for file_search is invalid. Received: " + tag);
        }
        case  LAYOUT_HADRECOVERYACTIVITY: {
          if ("layout/had_recovery_activity_0".equals(tag)) {
            return new HadRecoveryActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for had_recovery_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_IMAGEVIEWACTIVITY: {
          if ("layout/image_view_activity_0".equals(tag)) {
            return new ImageViewActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for image_view_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_MAIN: {
          if ("layout/main_0".equals(tag)) {
            return new MainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINFRAGMENT: {
          if ("layout/main_fragment_0".equals(tag)) {
            return new MainFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MASKCONFIRMDIALOG: {
          if ("layout/mask_confirm_dialog_0".equals(tag)) {
            return new MaskConfirmDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mask_confirm_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_MASKDIALOG: {
          if ("layout/mask_dialog_0".equals(tag)) {
            return new MaskDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mask_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_MEFRAGMENT: {
          if ("layout/me_fragment_0".equals(tag)) {
            return new MeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for me_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MEMBERCHARGEACTIVITY: {
          if ("layout/member_charge_activity_0".equals(tag)) {
            return new MemberChargeActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for member_charge_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYORDERACTIVITY: {
          if ("layout/pay_order_activity_0".equals(tag)) {
            return new PayOrderActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pay_order_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_PERMISSIONSCONFIRMDIALOG: {
          if ("layout/permissions_confirm_dialog_0".equals(tag)) {
            return new PermissionsConfirmDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for permissions_confirm_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_PERMISSIONSDIALOG: {
          if ("layout/permissions_dialog_0".equals(tag)) {
            return new PermissionsDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for permissions_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_PROCESSDIALOG: {
          if ("layout/process_dialog_0".equals(tag)) {
            return new ProcessDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for process_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_SAVEREPLYACTIVITY: {
          if ("layout/save_reply_activity_0".equals(tag)) {
            return new SaveReplyActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for save_reply_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEODETAILACTIVITY: {
          if ("layout/video_detail_activity_0".equals(tag)) {
            return new VideoDetailActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_detail_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_VIPHADRECOVERYACTIVITY: {
          if ("layout/vip_had_recovery_activity_0".equals(tag)) {
            return new VipHadRecoveryActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vip_had_recovery_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_VOICEDETAILACTIVITY: {
          if ("layout/voice_detail_activity_0".equals(tag)) {
            return new VoiceDetailActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for voice_detail_activity is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is unknown to this mapper, since every known case either
    // returns or throws.
    return null;
  }

  /**
   * Handles layouts whose root is several views; the first view's tag is the one that identifies
   * the layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty view array returns null before any lookup or tag check.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed, so even a known layout whose first view carries a tag falls through and
      // returns null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * The reverse of the tag check in getDataBinder: for instance, "layout/main_0" returns
   * R.layout.main.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      // A null tag and an unknown tag both give 0, which callers read as "no layout".
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id not listed, so unknown BR ids yield null rather than
    // throwing.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The base-adapters mapper is listed as a dependency so that bindings from that library
    // resolve through the same lookup chain.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * As a nested class its table is filled only on first access, the first time convertBrIdToString
   * runs.
   */
  private static class InnerBrLookup {
    /**
     * Entries mirror the BR constants one for one, 0 through 12.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(13);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "commonViewModel");
      sKeys.put(2, "fileModel");
      sKeys.put(3, "hadRecoveryViewModel");
      sKeys.put(4, "imageLstViewModel");
      sKeys.put(5, "memberChargeViewModel");
      sKeys.put(6, "model");
      sKeys.put(7, "model1");
      sKeys.put(8, "model2");
      sKeys.put(9, "noticeModel");
      sKeys.put(10, "showModel");
      sKeys.put(11, "titleViewModel");
      sKeys.put(12, "userFeedbackModel");
    }
  }

  /**
   * Filled on first use by getLayoutId; the keys are the same tag strings that getDataBinder
   * compares against.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(21);

    static {
      sKeys.put("layout/activity_image_list_0", R.layout.activity_image_list);
      sKeys.put("layout/banner_view_item_0", R.layout.banner_view_item);
      sKeys.put("layout/case_fragment_0", R.layout.case_fragment);
      sKeys.put("layout/detail_activity_0", R.layout.detail_activity);
      sKeys.put("layout/file_search_0", R.layout.file_search);
      sKeys.put("layout/had_recovery_activity_0", R.layout.had_recovery_activity);
      sKeys.put("layout/image_view_activity_0", R.layout.image_view_activity);
      sKeys.put("layout/main_0", R.layout.main);
      sKeys.put("layout/main_fragment_0", R.layout.main_fragment);
      sKeys.put("layout/mask_confirm_dialog_0", R.layout.mask_confirm_dialog);
      sKeys.put("layout/mask_dialog_0", R.layout.mask_dialog);
      sKeys.put("layout/me_fragment_0", R.layout.me_fragment);
      sKeys.put("layout/member_charge_activity_0", R.layout.member_charge_activity);
      sKeys.put("layout/pay_order_activity_0", R.layout.pay_order_activity);
      sKeys.put("layout/permissions_confirm_dialog_0", R.layout.permissions_confirm_dialog);
      sKeys.put("layout/permissions_dialog_0", R.layout.permissions_dialog);
      sKeys.put("layout/process_dialog_0", R.layout.process_dialog);
      sKeys.put("layout/save_reply_activity_0", R.layout.save_reply_activity);
      sKeys.put("layout/video_detail_activity_0", R.layout.video_detail_activity);
      sKeys.put("layout/vip_had_recovery_activity_0", R.layout.vip_had_recovery_activity);
      sKeys.put("layout/voice_detail_activity_0", R.layout.voice_detail_activity);
    }
  }
}
