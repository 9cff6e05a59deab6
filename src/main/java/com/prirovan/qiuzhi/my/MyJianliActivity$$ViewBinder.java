/*
 * Wires the résumé screen's view fields to their views in the inflated layout, and clears those
 * fields again later. bind looks up each id in source, casts the view to the field's type and
 * stores it on target. The two editable row containers also get a click listener that forwards to
 * target.onViewClicked, so both rows share one handler that tells them apart by view id. unbind
 * nulls the same fields bind set, so the activity stops holding the views once it is released.
 */
package com.prirovan.qiuzhi.my;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.prirovan.R;
import com.qsfan.qsfutils.view.MyCircularImageView;

public class MyJianliActivity$$ViewBinder<T extends MyJianliActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call labels its lookup with the field it fills, and castView gets the
   * same label, so a missing or wrong-typed view is reported by field name. The view variable is
   * reused for every lookup, so a listener must be attached before the next lookup replaces it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.ll_modify_gerenxinxi, "field 'llModifyGerenxinxi' and method 'onViewClicked'");
    target.llModifyGerenxinxi = finder.castView(view, R.id.ll_modify_gerenxinxi, "field 'llModifyGerenxinxi'");
    // target is final so this anonymous listener can capture it; the debouncing base class turns
    // rapid repeated taps into a single doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mycircularimageview, "field 'mycircularimageview'");
    target.mycircularimageview = finder.castView(view, R.id.mycircularimageview, "field 'mycircularimageview'");
    view = finder.findRequiredView(source, R.id.user_name, "field 'userName'");
    target.userName = finder.castView(view, R.id.user_name, "field 'userName'");
    view = finder.findRequiredView(source, R.id.tv_lei_tuan, "field 'tvLeiTuan'");
    target.tvLeiTuan = finder.castView(view, R.id.tv_lei_tuan, "field 'tvLeiTuan'");
    view = finder.findRequiredView(source, R.id.tv_sex_eag_addr_time, "field 'tvSexEagAddrTime'");
    target.tvSexEagAddrTime = finder.castView(view, R.id.tv_sex_eag_addr_time, "field 'tvSexEagAddrTime'");
    view = finder.findRequiredView(source, R.id.tv_mobile, "field 'tvMobile'");
    target.tvMobile = finder.castView(view, R.id.tv_mobile, "field 'tvMobile'");
    view = finder.findRequiredView(source, R.id.tv_email, "field 'tvEmail'");
    target.tvEmail = finder.castView(view, R.id.tv_email, "field 'tvEmail'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.tv_zhuangtai, "field 'tvZhuangtai'");
    target.tvZhuangtai = finder.castView(view, R.id.tv_zhuangtai, "field 'tvZhuangtai'");
    // This second clickable row calls the same onViewClicked as the first and passes the clicked
    // view, so the handler's switch on the view id picks the branch.
    view = finder.findRequiredView(source, R.id.ll_modify_work, "field 'llModifyWork' and method 'onViewClicked'");
    target.llModifyWork = finder.castView(view, R.id.ll_modify_work, "field 'llModifyWork'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_work_lei_tuan, "field 'tvWorkLeiTuan'");
    target.tvWorkLeiTuan = finder.castView(view, R.id.tv_work_lei_tuan, "field 'tvWorkLeiTuan'");
    view = finder.findRequiredView(source, R.id.tv_work_time, "field 'tvWorkTime'");
    target.tvWorkTime = finder.castView(view, R.id.tv_work_time, "field 'tvWorkTime'");
    view = finder.findRequiredView(source, R.id.tv_zhizeyeji, "field 'tvZhizeyeji'");
    target.tvZhizeyeji = finder.castView(view, R.id.tv_zhizeyeji, "field 'tvZhizeyeji'");
  }

  /**
   * Nulls exactly the fifteen fields that bind assigned; the click listeners stay on the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.toolbar = null;
    target.llModifyGerenxinxi = null;
    target.mycircularimageview = null;
    target.userName = null;
    target.tvLeiTuan = null;
    target.tvSexEagAddrTime = null;
    target.tvMobile = null;
    target.tvEmail = null;
    target.tvMoney = null;
    target.tvZhuangtai = null;
    target.llModifyWork = null;
    target.tvWorkLeiTuan = null;
    target.tvWorkTime = null;
    target.tvZhizeyeji = null;
  }
}
