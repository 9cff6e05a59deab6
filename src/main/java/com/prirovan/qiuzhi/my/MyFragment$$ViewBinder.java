/*
 * Connects MyFragment's layout to its fields and its one click handler through ButterKnife. bind
 * looks up each required view by id under source, casts it and stores it in the matching field of
 * target. For fourteen of the seventeen views it also installs a debouncing listener that forwards
 * the click to onViewClicked, which then switches on the view id. unbind sets all seventeen fields
 * back to null. ButterKnife.bind in MyFragment.onCreateView runs bind once the layout is inflated,
 * and ButterKnife.unbind in onDestroyView runs unbind.
 */
package com.prirovan.qiuzhi.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.prirovan.R;
import com.qsfan.qsfutils.view.MyCircularImageView;

public class MyFragment$$ViewBinder<T extends MyFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when the id is absent under source, with the quoted description in its
   * message, so a layout missing any of these ids fails here rather than later. castView likewise
   * fails if the view is not of the field's type. The single view variable is reused for each id,
   * so each listener is set right after its own lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_setting, "field 'ivSetting' and method 'onViewClicked'");
    target.ivSetting = finder.castView(view, R.id.iv_setting, "field 'ivSetting'");
    // DebouncingOnClickListener drops clicks that arrive before its posted re-enable runs, so a
    // quick double tap opens one screen, not two. target is final so the anonymous listener can
    // call it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The circular image shares onViewClicked, whose branch for it opens the photo source chooser.
    view = finder.findRequiredView(source, R.id.mycircularimageview, "field 'mycircularimageview' and method 'onViewClicked'");
    target.mycircularimageview = finder.castView(view, R.id.mycircularimageview, "field 'mycircularimageview'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onViewClicked'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvZhichengxinyong, and below it tvYingpinjilu and tvShuikanguowo, are bound as fields only:
    // no listener is set on them, so a click on one of these TextViews does not call
    // onViewClicked.
    view = finder.findRequiredView(source, R.id.tv_zhichengxinyong, "field 'tvZhichengxinyong'");
    target.tvZhichengxinyong = finder.castView(view, R.id.tv_zhichengxinyong, "field 'tvZhichengxinyong'");
    view = finder.findRequiredView(source, R.id.ll_zhichangxinyong, "field 'llZhichangxinyong' and method 'onViewClicked'");
    target.llZhichangxinyong = finder.castView(view, R.id.ll_zhichangxinyong, "field 'llZhichangxinyong'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_yingpinjilu, "field 'tvYingpinjilu'");
    target.tvYingpinjilu = finder.castView(view, R.id.tv_yingpinjilu, "field 'tvYingpinjilu'");
    view = finder.findRequiredView(source, R.id.ll_yingpinjilu, "field 'llYingpinjilu' and method 'onViewClicked'");
    target.llYingpinjilu = finder.castView(view, R.id.ll_yingpinjilu, "field 'llYingpinjilu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_shuikanguowo, "field 'tvShuikanguowo'");
    target.tvShuikanguowo = finder.castView(view, R.id.tv_shuikanguowo, "field 'tvShuikanguowo'");
    view = finder.findRequiredView(source, R.id.ll_shuikanguowo, "field 'llShuikanguowo' and method 'onViewClicked'");
    target.llShuikanguowo = finder.castView(view, R.id.ll_shuikanguowo, "field 'llShuikanguowo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_gerenjianli, "field 'llGerenjianli' and method 'onViewClicked'");
    target.llGerenjianli = finder.castView(view, R.id.ll_gerenjianli, "field 'llGerenjianli'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_wodeshoucang, "field 'llWodeshoucang' and method 'onViewClicked'");
    target.llWodeshoucang = finder.castView(view, R.id.ll_wodeshoucang, "field 'llWodeshoucang'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_yinsishezhi, "field 'llYinsishezhi' and method 'onViewClicked'");
    target.llYinsishezhi = finder.castView(view, R.id.ll_yinsishezhi, "field 'llYinsishezhi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_shenfenxuanze, "field 'llShenfenxuanze' and method 'onViewClicked'");
    target.llShenfenxuanze = finder.castView(view, R.id.ll_shenfenxuanze, "field 'llShenfenxuanze'");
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
    view = finder.findRequiredView(source, R.id.ll_idear, "field 'llIdear' and method 'onViewClicked'");
    target.llIdear = finder.castView(view, R.id.ll_idear, "field 'llIdear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_banben, "field 'llBanben' and method 'onViewClicked'");
    target.llBanben = finder.castView(view, R.id.ll_banben, "field 'llBanben'");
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
  }

  /**
   * Clears every field that bind filled, so the fragment holds no views once its view is
   * destroyed. MyFragment.setData checks tvName for null to detect this state. The listeners set
   * in bind are not removed here.
   */
  @Override public void unbind(T target) {
    target.ivSetting = null;
    target.mycircularimageview = null;
    target.tvName = null;
    target.tvZhichengxinyong = null;
    target.llZhichangxinyong = null;
    target.tvYingpinjilu = null;
    target.llYingpinjilu = null;
    target.tvShuikanguowo = null;
    target.llShuikanguowo = null;
    target.llGerenjianli = null;
    target.llWodeshoucang = null;
    target.llYinsishezhi = null;
    target.llShenfenxuanze = null;
    target.llClear = null;
    target.llIdear = null;
    target.llBanben = null;
    target.llAboutUs = null;
  }
}
