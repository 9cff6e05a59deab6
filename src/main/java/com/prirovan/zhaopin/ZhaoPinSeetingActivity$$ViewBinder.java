/*
 * Wires the settings screen's layout to its activity: each of eight views is looked up by id in
 * source and cast into the matching target field. Six of them (the five rows and the button) also
 * get a click listener that forwards the clicked view to onViewClicked. bind must run after the
 * layout is inflated, because findRequiredView fails when an id is missing. unbind only sets the
 * eight fields back to null and leaves the listeners on the views.
 */
package com.prirovan.zhaopin;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.prirovan.R;

public class ZhaoPinSeetingActivity$$ViewBinder<T extends ZhaoPinSeetingActivity>
    implements ButterKnife.ViewBinder<T> {
  /**
   * The quoted description appears only in the failure message when a view is missing or has the
   * wrong type. That is why it names both the field and the handler when one id feeds both.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.ll_msg, "field 'llMsg' and method 'onViewClicked'");
    target.llMsg = finder.castView(view, R.id.ll_msg, "field 'llMsg'");
    // The debouncing listener ignores a second click that arrives before the first has been
    // dispatched, so a fast double tap calls onViewClicked once. Every listener passes the clicked
    // view so the single handler can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_modify_pwd, "field 'llModifyPwd' and method 'onViewClicked'");
    target.llModifyPwd = finder.castView(view, R.id.ll_modify_pwd, "field 'llModifyPwd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_clear, "field 'llClear' and method 'onViewClicked'");
    target.llClear = finder.castView(view, R.id.ll_clear, "field 'llClear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_idea, "field 'llIdea' and method 'onViewClicked'");
    target.llIdea = finder.castView(view, R.id.ll_idea, "field 'llIdea'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_about_us, "field 'llAboutUs' and method 'onViewClicked'");
    target.llAboutUs = finder.castView(view, R.id.ll_about_us, "field 'llAboutUs'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_output, "field 'btOutput' and method 'onViewClicked'");
    target.btOutput = finder.castView(view, R.id.bt_output, "field 'btOutput'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.title = null;
    target.toolbar = null;
    target.llMsg = null;
    target.llModifyPwd = null;
    target.llClear = null;
    target.llIdea = null;
    target.llAboutUs = null;
    target.btOutput = null;
  }
}
