/*
 * Connects MainActivity's annotated fields to views in the inflated layout and sends clicks on
 * both role panels to onViewClicked. bind looks up each required view by id, casts it to the
 * field's type and stores it on the target. unbind clears the same four fields so the views are
 * not held after release.
 */
package com.prirovan;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted description if an id is missing, so the layout must
   * contain all four ids.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.ll_qiuzhi, "field 'llQiuzhi' and method 'onViewClicked'");
    target.llQiuzhi = finder.castView(view, R.id.ll_qiuzhi, "field 'llQiuzhi'");
    // The debouncing listener ignores a click that arrives before the previous one has settled, so
    // a rapid double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_zhaopin, "field 'llZhaopin' and method 'onViewClicked'");
    target.llZhaopin = finder.castView(view, R.id.ll_zhaopin, "field 'llZhaopin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.title = null;
    target.toolbar = null;
    target.llQiuzhi = null;
    target.llZhaopin = null;
  }
}
