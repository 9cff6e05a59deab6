/*
 * Connects a HomeFragment to the views of its inflated layout: bind looks up each required view by
 * id, casts it into the matching fragment field, and for the address icon, address label and
 * search row also attaches a click listener that forwards to onViewClicked. unbind clears every
 * field that bind set. That is what lets HomeFragment's setData and setBannerData detect a
 * destroyed view by a null field. bind must run before any of these fields is read.
 */
package com.prirovan.qiuzhi.home;

import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.prirovan.R;
import com.youth.banner.Banner;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description when the id is missing from the layout, so the
    // text names both the field and the method that depend on the view.
    view = finder.findRequiredView(source, R.id.iv_addr, "field 'ivAddr' and method 'onViewClicked'");
    target.ivAddr = finder.castView(view, R.id.iv_addr, "field 'ivAddr'");
    // DebouncingOnClickListener ignores clicks that arrive before the previous click's re-enable
    // has run on the main thread, so a fast double tap gives one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_addr, "field 'tvAddr' and method 'onViewClicked'");
    target.tvAddr = finder.castView(view, R.id.tv_addr, "field 'tvAddr'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four views get a field but no listener here; the fragment attaches their listeners
    // itself.
    view = finder.findRequiredView(source, R.id.cycleviewpager, "field 'cycleviewpager'");
    target.cycleviewpager = finder.castView(view, R.id.cycleviewpager, "field 'cycleviewpager'");
    view = finder.findRequiredView(source, R.id.tablelayout, "field 'tablelayout'");
    target.tablelayout = finder.castView(view, R.id.tablelayout, "field 'tablelayout'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.recycleView, "field 'recycleView'");
    target.recycleView = finder.castView(view, R.id.recycleView, "field 'recycleView'");
    view = finder.findRequiredView(source, R.id.ll_sousuo, "field 'llSousuo' and method 'onViewClicked'");
    target.llSousuo = finder.castView(view, R.id.ll_sousuo, "field 'llSousuo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.ivAddr = null;
    target.tvAddr = null;
    target.cycleviewpager = null;
    target.tablelayout = null;
    target.swipeRefreshLayout = null;
    target.recycleView = null;
    target.llSousuo = null;
  }
}
