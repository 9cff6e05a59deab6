/*
 * Connects RenmaiFragment's view fields to the inflated layout and later releases them. bind looks
 * up each id inside source, casts the view it finds to the field's declared type and stores it in
 * target. On five of those views it also sets a click listener that forwards to
 * target.onViewClicked. unbind sets all twelve fields back to null. The fragment reaches these
 * through ButterKnife.bind and ButterKnife.unbind, so the fields are usable only between
 * onCreateView and onDestroyView.
 */
package com.prirovan.qiuzhi.renmai;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.prirovan.R;
import com.qsfan.qsfutils.view.MyCircularImageView;

public class RenmaiFragment$$ViewBinder<T extends RenmaiFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each find is followed by its cast and, where there
    // is one, its listener before the next lookup overwrites it.
    View view;
    // A missing id fails here with the quoted description instead of leaving the field null, so
    // every one of these ids must exist in the layout passed as source.
    view = finder.findRequiredView(source, R.id.iv_sousuo, "field 'ivSousuo'");
    target.ivSousuo = finder.castView(view, R.id.iv_sousuo, "field 'ivSousuo'");
    view = finder.findRequiredView(source, R.id.mycircularimageview, "field 'mycircularimageview'");
    target.mycircularimageview = finder.castView(view, R.id.mycircularimageview, "field 'mycircularimageview'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    // The description names both the field and the click method because this view serves as both;
    // the same holds for the other four clickable views.
    view = finder.findRequiredView(source, R.id.tv_buganxingqu, "field 'tvBuganxingqu' and method 'onViewClicked'");
    target.tvBuganxingqu = finder.castView(view, R.id.tv_buganxingqu, "field 'tvBuganxingqu'");
    // The debouncing listener drops further clicks on any of these views until the main thread has
    // handled the first, so a fast double tap does not start two activities. All five listeners
    // call the same onViewClicked, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_jiahaoyou, "field 'tvJiahaoyou' and method 'onViewClicked'");
    target.tvJiahaoyou = finder.castView(view, R.id.tv_jiahaoyou, "field 'tvJiahaoyou'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_my_friend, "field 'llMyFriend' and method 'onViewClicked'");
    target.llMyFriend = finder.castView(view, R.id.ll_my_friend, "field 'llMyFriend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_erdu_friend, "field 'llErduFriend' and method 'onViewClicked'");
    target.llErduFriend = finder.castView(view, R.id.ll_erdu_friend, "field 'llErduFriend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recycleView, "field 'recycleView'");
    target.recycleView = finder.castView(view, R.id.recycleView, "field 'recycleView'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.et_sousuo, "field 'etSousuo'");
    target.etSousuo = finder.castView(view, R.id.et_sousuo, "field 'etSousuo'");
    view = finder.findRequiredView(source, R.id.linearLayout3, "field 'linearLayout3' and method 'onViewClicked'");
    target.linearLayout3 = finder.castView(view, R.id.linearLayout3, "field 'linearLayout3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears only the field references, so the fragment no longer holds the destroyed view tree; the
   * views and their listeners are left as they are.
   */
  @Override
  public void unbind(T target) {
    target.ivSousuo = null;
    target.mycircularimageview = null;
    target.tvName = null;
    target.tvContent = null;
    target.tvBuganxingqu = null;
    target.tvJiahaoyou = null;
    target.llMyFriend = null;
    target.llErduFriend = null;
    target.recycleView = null;
    target.swipeRefreshLayout = null;
    target.etSousuo = null;
    target.linearLayout3 = null;
  }
}
