/*
 * Binds views from a MyInfoActivity layout to that activity's fields, and sends debounced clicks
 * on five rows to its onViewClicked method. The constructor finds each view by resource id under
 * the given root view. It also keeps the five clickable views locally so that unbind can detach
 * their listeners. unbind may run only once after construction. It clears the activity's fields
 * and the click listeners, so the views stop pointing at the activity.
 */
package com.quaratra.fgreedy.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.fgreedy.R;
import com.quaratra.praise.RoundedImageView.RoundedImageView;

public class MyInfoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind runs; a null value marks the bindings as already cleared.
   */
  private MyInfoActivity target;

  /**
   * These clickable views are kept here only so that unbind can remove their listeners, since the
   * activity has no fields for them.
   */
  private View rlUserInfoView;
  private View mineSettingHelpView;
  private View mineSettingChangePhoneView;
  private View mineSettingChangePasswordView;
  private View mineSettingRealNameView;

  public MyInfoActivity_ViewBinding(MyInfoActivity target) {
    // Searches from the window's decor view, so the activity's content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MyInfoActivity_ViewBinding(final MyInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.ivArrowRight = Utils.findRequiredViewAsType(source, R.id.iv_arrow_right, "field 'ivArrowRight'", ImageView.class);
    target.settingImg = Utils.findRequiredViewAsType(source, R.id.setting_img, "field 'settingImg'", RoundedImageView.class);
    target.tvUserNick = Utils.findRequiredViewAsType(source, R.id.tv_user_nick, "field 'tvUserNick'", TextView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.tvMyinfoSex = Utils.findRequiredViewAsType(source, R.id.tv_myinfo_sex, "field 'tvMyinfoSex'", TextView.class);
    target.tvMyifoTel = Utils.findRequiredViewAsType(source, R.id.tv_myifo_tel, "field 'tvMyifoTel'", TextView.class);
    target.tvMyinfoBorn = Utils.findRequiredViewAsType(source, R.id.tv_myinfo_born, "field 'tvMyinfoBorn'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_user_info, "method 'onViewClicked'");
    rlUserInfoView = view;
    // The debouncing listener suppresses repeated clicks in quick succession before calling
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five rows share onViewClicked, so the activity must tell them apart by the id of the
        // view it is passed.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_setting_help, "method 'onViewClicked'");
    mineSettingHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_setting_change_phone, "method 'onViewClicked'");
    mineSettingChangePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_setting_change_password, "method 'onViewClicked'");
    mineSettingChangePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_setting_real_name, "method 'onViewClicked'");
    mineSettingRealNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyInfoActivity target = this.target;
    // A second call throws here instead of reaching the fields below that the first call already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivArrowRight = null;
    target.settingImg = null;
    target.tvUserNick = null;
    target.tvNickName = null;
    target.tvMyinfoSex = null;
    target.tvMyifoTel = null;
    target.tvMyinfoBorn = null;

    // Removing the listener drops the anonymous class's reference to the activity, which the view
    // would otherwise keep alive.
    rlUserInfoView.setOnClickListener(null);
    rlUserInfoView = null;
    mineSettingHelpView.setOnClickListener(null);
    mineSettingHelpView = null;
    mineSettingChangePhoneView.setOnClickListener(null);
    mineSettingChangePhoneView = null;
    mineSettingChangePasswordView.setOnClickListener(null);
    mineSettingChangePasswordView = null;
    mineSettingRealNameView.setOnClickListener(null);
    mineSettingRealNameView = null;
  }
}
