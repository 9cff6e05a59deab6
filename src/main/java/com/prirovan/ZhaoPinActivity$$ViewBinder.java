/*
 * Connects ZhaoPinActivity's view fields to its inflated layout and sends clicks on twelve of
 * those views to one handler. bind looks up each id in source through the finder and casts the
 * view into the matching field of target. For clickable views, it also attaches a
 * DebouncingOnClickListener that forwards to target.onViewClicked. unbind nulls the same 22 fields
 * that bind fills, so it belongs after bind, once the activity no longer needs its views.
 */
package com.prirovan;

import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.qsfan.qsfutils.view.MyCircularImageView;

/**
 * The bound T extends ZhaoPinActivity, so a subclass of the activity can bind through this class
 * and reach the same package-visible fields.
 */
public class ZhaoPinActivity$$ViewBinder<T extends ZhaoPinActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup passes a description naming the field and, where present, the click method.
   * ButterKnife puts that text into the exception it throws when the id is missing from source or
   * the view cannot be cast to the field's type. One absent view therefore stops the whole bind.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup. That is safe because each listener captures only
    // target, never view.
    View view;
    view = finder.findRequiredView(source, R.id.iv_zhaopin_head, "field 'ivZhaopinHead' and method 'onViewClicked'");
    target.ivZhaopinHead = finder.castView(view, R.id.iv_zhaopin_head, "field 'ivZhaopinHead'");
    // Repeated rapid taps are suppressed, so a double tap on the head image does not run
    // onViewClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // The clicked view is passed through unchanged, so onViewClicked can tell the twelve
        // sources apart by switching on its id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_msg, "field 'ivMsg' and method 'onViewClicked'");
    target.ivMsg = finder.castView(view, R.id.iv_msg, "field 'ivMsg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views bound without a listener are only read or driven by the activity's own code, for
    // example the list, the refresh layout and the drawer.
    view = finder.findRequiredView(source, R.id.ll_zhaopin_center_menu, "field 'llZhaopinCenterMenu'");
    target.llZhaopinCenterMenu = finder.castView(view, R.id.ll_zhaopin_center_menu, "field 'llZhaopinCenterMenu'");
    view = finder.findRequiredView(source, R.id.recycleView, "field 'recycleView'");
    target.recycleView = finder.castView(view, R.id.recycleView, "field 'recycleView'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.iv_menu_head, "field 'ivMenuHead'");
    target.ivMenuHead = finder.castView(view, R.id.iv_menu_head, "field 'ivMenuHead'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_zhiwei, "field 'tvZhiwei'");
    target.tvZhiwei = finder.castView(view, R.id.tv_zhiwei, "field 'tvZhiwei'");
    view = finder.findRequiredView(source, R.id.tv_gongsi, "field 'tvGongsi'");
    target.tvGongsi = finder.castView(view, R.id.tv_gongsi, "field 'tvGongsi'");
    // The id here is the generic "linearLayout", and the field keeps that same name. The
    // activity's switch relies on exactly this id to open the profile screen.
    view = finder.findRequiredView(source, R.id.linearLayout, "field 'linearLayout' and method 'onViewClicked'");
    target.linearLayout = finder.castView(view, R.id.linearLayout, "field 'linearLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_shenfen, "field 'llShenfen' and method 'onViewClicked'");
    target.llShenfen = finder.castView(view, R.id.ll_shenfen, "field 'llShenfen'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_upvip, "field 'llUpvip' and method 'onViewClicked'");
    target.llUpvip = finder.castView(view, R.id.ll_upvip, "field 'llUpvip'");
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
    view = finder.findRequiredView(source, R.id.ll_setting, "field 'llSetting' and method 'onViewClicked'");
    target.llSetting = finder.castView(view, R.id.ll_setting, "field 'llSetting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_zhaopin_left_layout, "field 'llZhaopinLeftLayout'");
    target.llZhaopinLeftLayout = finder.castView(view, R.id.ll_zhaopin_left_layout, "field 'llZhaopinLeftLayout'");
    // drawerLayout must be bound before any click arrives, because the head-image case of
    // onViewClicked calls openDrawer on it.
    view = finder.findRequiredView(source, R.id.drawer_layout, "field 'drawerLayout'");
    target.drawerLayout = finder.castView(view, R.id.drawer_layout, "field 'drawerLayout'");
    view = finder.findRequiredView(source, R.id.ll_faburenwu, "field 'llFaburenwu' and method 'onViewClicked'");
    target.llFaburenwu = finder.castView(view, R.id.ll_faburenwu, "field 'llFaburenwu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_zhiweiguanli, "field 'llZhiweiguanli' and method 'onViewClicked'");
    target.llZhiweiguanli = finder.castView(view, R.id.ll_zhiweiguanli, "field 'llZhiweiguanli'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_toudijilu, "field 'llToudijilu' and method 'onViewClicked'");
    target.llToudijilu = finder.castView(view, R.id.ll_toudijilu, "field 'llToudijilu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_renzhengtequan, "field 'llRenzhengtequan' and method 'onViewClicked'");
    target.llRenzhengtequan = finder.castView(view, R.id.ll_renzhengtequan, "field 'llRenzhengtequan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This button and ll_faburenwu both go through the same handler. The activity maps both of
    // their ids to the same destination.
    view = finder.findRequiredView(source, R.id.bt_fabu_renwu, "field 'btFabuRenwu' and method 'onViewClicked'");
    target.btFabuRenwu = finder.castView(view, R.id.bt_fabu_renwu, "field 'btFabuRenwu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llNoMsg is bound last and has no listener. setData toggles its visibility to match whether
    // the loaded list is empty.
    view = finder.findRequiredView(source, R.id.ll_no_msg, "field 'llNoMsg'");
    target.llNoMsg = finder.castView(view, R.id.ll_no_msg, "field 'llNoMsg'");
  }

  /**
   * Dropping the references lets the views be collected with the activity. After this runs, any
   * access to these fields in target yields null.
   */
  @Override public void unbind(T target) {
    target.ivZhaopinHead = null;
    target.ivMsg = null;
    target.llZhaopinCenterMenu = null;
    target.recycleView = null;
    target.swipeRefreshLayout = null;
    target.ivMenuHead = null;
    target.tvName = null;
    target.tvZhiwei = null;
    target.tvGongsi = null;
    target.linearLayout = null;
    target.llShenfen = null;
    target.llUpvip = null;
    target.llIdea = null;
    target.llSetting = null;
    target.llZhaopinLeftLayout = null;
    target.drawerLayout = null;
    target.llFaburenwu = null;
    target.llZhiweiguanli = null;
    target.llToudijilu = null;
    target.llRenzhengtequan = null;
    target.btFabuRenwu = null;
    target.llNoMsg = null;
  }
}
