/*
 * Binds MyFriendActivity's four annotated fields to views in the given source by id, and clears
 * them again on unbind. findRequiredView takes a description of each field for its error message
 * when a view is absent, and castView converts the found view to the field's type. unbind sets the
 * same four fields back to null so the activity stops holding the views.
 */
package com.prirovan.qiuzhi.renmai;

import android.view.View;

import butterknife.ButterKnife;

import com.prirovan.R;

public class MyFriendActivity$$ViewBinder<T extends MyFriendActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.recycleView, "field 'recycleView'");
    target.recycleView = finder.castView(view, R.id.recycleView, "field 'recycleView'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
  }

  @Override public void unbind(T target) {
    target.title = null;
    target.toolbar = null;
    target.recycleView = null;
    target.swipeRefreshLayout = null;
  }
}
