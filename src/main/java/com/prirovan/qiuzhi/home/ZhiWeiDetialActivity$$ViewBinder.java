/*
 * Looks up each view the job-detail screen needs by its resource ID, casts it to the field's
 * declared type and stores it on the target activity, then attaches click handlers to the two
 * buttons. bind must run after the layout is in place, because every lookup reads from source.
 * unbind later clears every view reference that bind stored.
 */
package com.prirovan.qiuzhi.home;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.prirovan.R;
import com.qsfan.qsfutils.view.MyCircularImageView;

/**
 * T can be ZhiWeiDetialActivity or any subclass, since binding only needs the fields and the
 * onViewClicked method declared there.
 */
public class ZhiWeiDetialActivity$$ViewBinder<T extends ZhiWeiDetialActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description rather than returning null when the ID is
    // absent from source, so a layout missing any of these views stops bind at that lookup.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    // castView casts to the field's declared type, and a view of another class fails with the same
    // description text.
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_zhiwei_name, "field 'tvZhiweiName'");
    target.tvZhiweiName = finder.castView(view, R.id.tv_zhiwei_name, "field 'tvZhiweiName'");
    view = finder.findRequiredView(source, R.id.tv_xinzi, "field 'tvXinzi'");
    target.tvXinzi = finder.castView(view, R.id.tv_xinzi, "field 'tvXinzi'");
    view = finder.findRequiredView(source, R.id.tv_zhiwei_biaoqian, "field 'tvZhiweiBiaoqian'");
    target.tvZhiweiBiaoqian = finder.castView(view, R.id.tv_zhiwei_biaoqian, "field 'tvZhiweiBiaoqian'");
    view = finder.findRequiredView(source, R.id.mycircularimageview, "field 'mycircularimageview'");
    target.mycircularimageview = finder.castView(view, R.id.mycircularimageview, "field 'mycircularimageview'");
    view = finder.findRequiredView(source, R.id.tv_jigou_name, "field 'tvJigouName'");
    target.tvJigouName = finder.castView(view, R.id.tv_jigou_name, "field 'tvJigouName'");
    view = finder.findRequiredView(source, R.id.tv_jigou_biaoqian, "field 'tvJigouBiaoqian'");
    target.tvJigouBiaoqian = finder.castView(view, R.id.tv_jigou_biaoqian, "field 'tvJigouBiaoqian'");
    view = finder.findRequiredView(source, R.id.ll_qiuzhixiaomishu, "field 'llQiuzhixiaomishu'");
    target.llQiuzhixiaomishu = finder.castView(view, R.id.ll_qiuzhixiaomishu, "field 'llQiuzhixiaomishu'");
    view = finder.findRequiredView(source, R.id.tv_zhiweijieshao, "field 'tvZhiweijieshao'");
    target.tvZhiweijieshao = finder.castView(view, R.id.tv_zhiweijieshao, "field 'tvZhiweijieshao'");
    // The description names both the field and the click method, since a missing button breaks
    // both bindings.
    view = finder.findRequiredView(source, R.id.bt_goutong, "field 'btGoutong' and method 'onViewClicked'");
    target.btGoutong = finder.castView(view, R.id.bt_goutong, "field 'btGoutong'");
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so a quick double tap does not start two requests. Both buttons route to the same
    // onViewClicked, which tells them apart by view ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern as the button above, sharing the one click method.
    view = finder.findRequiredView(source, R.id.bt_yingpin, "field 'btYingpin' and method 'onViewClicked'");
    target.btYingpin = finder.castView(view, R.id.bt_yingpin, "field 'btYingpin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulls the same twelve fields that bind filled, so using them afterwards throws
    // NullPointerException. Click listeners already set on the views are not removed here.
    target.title = null;
    target.toolbar = null;
    target.tvZhiweiName = null;
    target.tvXinzi = null;
    target.tvZhiweiBiaoqian = null;
    target.mycircularimageview = null;
    target.tvJigouName = null;
    target.tvJigouBiaoqian = null;
    target.llQiuzhixiaomishu = null;
    target.tvZhiweijieshao = null;
    target.btGoutong = null;
    target.btYingpin = null;
  }
}
