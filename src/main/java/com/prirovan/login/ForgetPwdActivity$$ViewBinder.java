/*
 * Binds ForgetPwdActivity's annotated views for ButterKnife. bind looks up each view by id in
 * source, casts it into the matching field of target, and wires both buttons to
 * target.onViewClicked; unbind clears the same eight fields. It writes the fields directly, so
 * they must stay non-private and keep these names.
 */
package com.prirovan.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.prirovan.R;

public class ForgetPwdActivity$$ViewBinder<T extends ForgetPwdActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required: a layout lacking one of these ids makes bind fail, and the
   * description string names the field in the error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.et_mobile, "field 'etMobile'");
    target.etMobile = finder.castView(view, R.id.et_mobile, "field 'etMobile'");
    view = finder.findRequiredView(source, R.id.et_verification, "field 'etVerification'");
    target.etVerification = finder.castView(view, R.id.et_verification, "field 'etVerification'");
    view = finder.findRequiredView(source, R.id.bt_get_verification, "field 'btGetVerification' and method 'onViewClicked'");
    target.btGetVerification = finder.castView(view, R.id.bt_get_verification, "field 'btGetVerification'");
    // The debouncing listener ignores rapid repeat taps, so a quick double tap on either button
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_pwd, "field 'etPwd'");
    target.etPwd = finder.castView(view, R.id.et_pwd, "field 'etPwd'");
    view = finder.findRequiredView(source, R.id.et_pwd2, "field 'etPwd2'");
    target.etPwd2 = finder.castView(view, R.id.et_pwd2, "field 'etPwd2'");
    view = finder.findRequiredView(source, R.id.bt_modify, "field 'btModify' and method 'onViewClicked'");
    target.btModify = finder.castView(view, R.id.bt_modify, "field 'btModify'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.toolbar = null;
    target.etMobile = null;
    target.etVerification = null;
    target.btGetVerification = null;
    target.etPwd = null;
    target.etPwd2 = null;
    target.btModify = null;
  }
}
