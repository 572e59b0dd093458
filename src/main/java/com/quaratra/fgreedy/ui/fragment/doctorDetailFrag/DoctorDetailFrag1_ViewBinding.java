/*
 * View binder for DoctorDetailFrag1: the constructor finds the content TextView by id, failing if
 * it is absent or of another type, and unbind sets it back to null.
 */
package com.quaratra.fgreedy.ui.fragment.doctorDetailFrag;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.fgreedy.R;

public class DoctorDetailFrag1_ViewBinding implements Unbinder {
  private DoctorDetailFrag1 target;

  public DoctorDetailFrag1_ViewBinding(DoctorDetailFrag1 target, View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_doctor_detail_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    DoctorDetailFrag1 target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
  }
}
