/*
 * Connects FabuzhiweiActivity's layout to its fields. bind looks up each id in source, casts the
 * view to the field's declared type and stores it on the target. For the clickable rows and both
 * buttons it also attaches a debouncing listener that forwards to the target's one onViewClicked
 * method. unbind clears the same fields again. Every lookup is required, so bind only succeeds
 * once a layout holding all these ids is in place.
 */
package com.prirovan.zhaopin;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.prirovan.R;

/**
 * Generic over T extends FabuzhiweiActivity, so the binder serves the activity and any subclass.
 * It assigns the target's package-private fields directly, which requires it to sit in the same
 * package.
 */
public class FabuzhiweiActivity$$ViewBinder<T extends FabuzhiweiActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each setOnClickListener call must come directly
    // after the lookup of the view it belongs to. Moved any later, it would attach to a different
    // view.
    View view;
    // findRequiredView fails with this description when the id is missing from source. castView
    // fails with it when the view is not of the field's type. Either way a layout change surfaces
    // here at bind time rather than later as a null field.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.et_zhiwei_name, "field 'etZhiweiName'");
    target.etZhiweiName = finder.castView(view, R.id.et_zhiwei_name, "field 'etZhiweiName'");
    view = finder.findRequiredView(source, R.id.tv_zhiweileibie, "field 'tvZhiweileibie'");
    target.tvZhiweileibie = finder.castView(view, R.id.tv_zhiweileibie, "field 'tvZhiweileibie'");
    // The description names both the field and the method because this view also gets a click
    // listener. The text only appears in the failure message.
    view = finder.findRequiredView(source, R.id.ll_zhiweileibie, "field 'llZhiweileibie' and method 'onViewClicked'");
    target.llZhiweileibie = finder.castView(view, R.id.ll_zhiweileibie, "field 'llZhiweileibie'");
    // DebouncingOnClickListener shares its enabled flag across all its instances and re-enables it
    // through a post to the main thread. A second tap on any of these views right after the first
    // is therefore dropped instead of running onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through unchanged, which is how onViewClicked tells the rows
        // apart by getId.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_xinzi, "field 'tvXinzi'");
    target.tvXinzi = finder.castView(view, R.id.tv_xinzi, "field 'tvXinzi'");
    view = finder.findRequiredView(source, R.id.ll_xinzi, "field 'llXinzi' and method 'onViewClicked'");
    target.llXinzi = finder.castView(view, R.id.ll_xinzi, "field 'llXinzi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_zhiweixingzhi, "field 'tvZhiweixingzhi'");
    target.tvZhiweixingzhi = finder.castView(view, R.id.tv_zhiweixingzhi, "field 'tvZhiweixingzhi'");
    view = finder.findRequiredView(source, R.id.ll_zhiweixingzhi, "field 'llZhiweixingzhi' and method 'onViewClicked'");
    target.llZhiweixingzhi = finder.castView(view, R.id.ll_zhiweixingzhi, "field 'llZhiweixingzhi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_shangban_addr, "field 'tvShangbanAddr'");
    target.tvShangbanAddr = finder.castView(view, R.id.tv_shangban_addr, "field 'tvShangbanAddr'");
    view = finder.findRequiredView(source, R.id.ll_shangban_addr, "field 'llShangbanAddr' and method 'onViewClicked'");
    target.llShangbanAddr = finder.castView(view, R.id.ll_shangban_addr, "field 'llShangbanAddr'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_zhaopin_num, "field 'etZhaopinNum'");
    target.etZhaopinNum = finder.castView(view, R.id.et_zhaopin_num, "field 'etZhaopinNum'");
    view = finder.findRequiredView(source, R.id.tv_xueli, "field 'tvXueli'");
    target.tvXueli = finder.castView(view, R.id.tv_xueli, "field 'tvXueli'");
    view = finder.findRequiredView(source, R.id.ll_xuelie, "field 'llXuelie' and method 'onViewClicked'");
    target.llXuelie = finder.castView(view, R.id.ll_xuelie, "field 'llXuelie'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_gongzuonianxian, "field 'tvGongzuonianxian'");
    target.tvGongzuonianxian = finder.castView(view, R.id.tv_gongzuonianxian, "field 'tvGongzuonianxian'");
    view = finder.findRequiredView(source, R.id.ll_fabu_gongzuonianxian, "field 'llFabuGongzuonianxian' and method 'onViewClicked'");
    target.llFabuGongzuonianxian = finder.castView(view, R.id.ll_fabu_gongzuonianxian, "field 'llFabuGongzuonianxian'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_miaoshu, "field 'etMiaoshu'");
    target.etMiaoshu = finder.castView(view, R.id.et_miaoshu, "field 'etMiaoshu'");
    // llFabuMiaoshu and llFabuFuli are only stored. Unlike most of the other ll rows they get no
    // listener, so taps on them never reach onViewClicked.
    view = finder.findRequiredView(source, R.id.ll_fabu_miaoshu, "field 'llFabuMiaoshu'");
    target.llFabuMiaoshu = finder.castView(view, R.id.ll_fabu_miaoshu, "field 'llFabuMiaoshu'");
    view = finder.findRequiredView(source, R.id.et_fuli, "field 'etFuli'");
    target.etFuli = finder.castView(view, R.id.et_fuli, "field 'etFuli'");
    view = finder.findRequiredView(source, R.id.ll_fabu_fuli, "field 'llFabuFuli'");
    target.llFabuFuli = finder.castView(view, R.id.ll_fabu_fuli, "field 'llFabuFuli'");
    view = finder.findRequiredView(source, R.id.tv_addr, "field 'tvAddr'");
    target.tvAddr = finder.castView(view, R.id.tv_addr, "field 'tvAddr'");
    view = finder.findRequiredView(source, R.id.ll_fabu_addr, "field 'llFabuAddr' and method 'onViewClicked'");
    target.llFabuAddr = finder.castView(view, R.id.ll_fabu_addr, "field 'llFabuAddr'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_shichang, "field 'tvShichang'");
    target.tvShichang = finder.castView(view, R.id.tv_shichang, "field 'tvShichang'");
    view = finder.findRequiredView(source, R.id.ll_fabu_shichang, "field 'llFabuShichang' and method 'onViewClicked'");
    target.llFabuShichang = finder.castView(view, R.id.ll_fabu_shichang, "field 'llFabuShichang'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both buttons are bound like the rows. Through onViewClicked, a tap on btFabu ends in the
    // target's submit.
    view = finder.findRequiredView(source, R.id.bt_yulan, "field 'btYulan' and method 'onViewClicked'");
    target.btYulan = finder.castView(view, R.id.bt_yulan, "field 'btYulan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_fabu, "field 'btFabu' and method 'onViewClicked'");
    target.btFabu = finder.castView(view, R.id.bt_fabu, "field 'btFabu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Sets back to null every field that bind assigned. The click listeners stay on the views, so
   * this only drops the target's references.
   */
  @Override
  public void unbind(T target) {
    target.title = null;
    target.toolbar = null;
    target.etZhiweiName = null;
    target.tvZhiweileibie = null;
    target.llZhiweileibie = null;
    target.tvXinzi = null;
    target.llXinzi = null;
    target.tvZhiweixingzhi = null;
    target.llZhiweixingzhi = null;
    target.tvShangbanAddr = null;
    target.llShangbanAddr = null;
    target.etZhaopinNum = null;
    target.tvXueli = null;
    target.llXuelie = null;
    target.tvGongzuonianxian = null;
    target.llFabuGongzuonianxian = null;
    target.etMiaoshu = null;
    target.llFabuMiaoshu = null;
    target.etFuli = null;
    target.llFabuFuli = null;
    target.tvAddr = null;
    target.llFabuAddr = null;
    target.tvShichang = null;
    target.llFabuShichang = null;
    target.btYulan = null;
    target.btFabu = null;
  }
}
