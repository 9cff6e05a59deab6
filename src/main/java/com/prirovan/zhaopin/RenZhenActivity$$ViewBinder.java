/*
 * Attaches RenZhenActivity's fields to its views and click handlers. bind looks up each required
 * view by id in source, casts it to the field's type and stores it on the target. unbind clears
 * the same nine fields. The text passed with each lookup names the field, and for two views also
 * the method, so a missing or mistyped view is reported by name. The verification row and the call
 * label forward their clicks to target.onViewClicked, where the view id picks the action.
 */
package com.prirovan.zhaopin;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.prirovan.R;

public class RenZhenActivity$$ViewBinder<T extends RenZhenActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_renzheng_type, "field 'tvRenzhengType'");
    target.tvRenzhengType = finder.castView(view, R.id.tv_renzheng_type, "field 'tvRenzhengType'");
    // The same view fills llRenzheng and also receives the click listener. The debouncing listener
    // ignores repeated clicks in quick succession.
    view = finder.findRequiredView(source, R.id.ll_renzheng, "field 'llRenzheng' and method 'onViewClicked'");
    target.llRenzheng = finder.castView(view, R.id.ll_renzheng, "field 'llRenzheng'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mycircularimageview, "field 'mycircularimageview'");
    target.mycircularimageview = finder.castView(view, R.id.mycircularimageview, "field 'mycircularimageview'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_mobile, "field 'tvMobile'");
    target.tvMobile = finder.castView(view, R.id.tv_mobile, "field 'tvMobile'");
    view = finder.findRequiredView(source, R.id.tv_emile, "field 'tvEmile'");
    target.tvEmile = finder.castView(view, R.id.tv_emile, "field 'tvEmile'");
    view = finder.findRequiredView(source, R.id.tv_call, "field 'tvCall' and method 'onViewClicked'");
    target.tvCall = finder.castView(view, R.id.tv_call, "field 'tvCall'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling every bound field drops the activity's references to its views. The click listeners
    // set in bind stay on the views themselves.
    target.title = null;
    target.toolbar = null;
    target.tvRenzhengType = null;
    target.llRenzheng = null;
    target.mycircularimageview = null;
    target.tvName = null;
    target.tvMobile = null;
    target.tvEmile = null;
    target.tvCall = null;
  }
}
