/*
 * Connects RegisterActivity's package-private view fields to the views with matching ids in its
 * layout, and sends clicks on the verification-code button, the agreement text and the register
 * button to onViewClicked. bind must run after the layout exists; unbind clears the same eleven
 * fields.
 */
package com.prirovan.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.prirovan.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {


    /**
     * Each field is first looked up by id with findRequiredView, then cast to the field's type.
     * The description strings name the field and method in the error that ButterKnife raises when
     * a view is missing.
     */
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local variable is reused for every lookup, so each listener is attached to the view
        // found just before it.
        View view;
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
        target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
        view = finder.findRequiredView(source, R.id.et_mobile, "field 'etMobile'");
        target.etMobile = finder.castView(view, R.id.et_mobile, "field 'etMobile'");
        view = finder.findRequiredView(source, R.id.et_verification, "field 'etVerification'");
        target.etVerification = finder.castView(view, R.id.et_verification, "field 'etVerification'");
        view = finder.findRequiredView(source, R.id.bt_get_verification, "field 'btGetVerification' and method 'onViewClicked'");
        target.btGetVerification = finder.castView(view, R.id.bt_get_verification, "field 'btGetVerification'");
        // DebouncingOnClickListener drops a click that comes right after another, so a double tap
        // calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {

            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.et_pwd, "field 'etPwd'");
        target.etPwd = finder.castView(view, R.id.et_pwd, "field 'etPwd'");
        view = finder.findRequiredView(source, R.id.et_pwd2, "field 'etPwd2'");
        target.etPwd2 = finder.castView(view, R.id.et_pwd2, "field 'etPwd2'");
        view = finder.findRequiredView(source, R.id.checkbox, "field 'checkbox'");
        target.checkbox = finder.castView(view, R.id.checkbox, "field 'checkbox'");
        view = finder.findRequiredView(source, R.id.tv_xieyi, "field 'tvXieyi' and method 'onViewClicked'");
        target.tvXieyi = finder.castView(view, R.id.tv_xieyi, "field 'tvXieyi'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.bt_register, "field 'btRegister' and method 'onViewClicked'");
        target.btRegister = finder.castView(view, R.id.bt_register, "field 'btRegister'");
        // All three click listeners forward the clicked view itself, so onViewClicked tells them
        // apart by its id.
        view.setOnClickListener(new DebouncingOnClickListener() {

            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }


    /**
     * Only the field references are cleared; the click listeners set in bind stay attached to
     * their views.
     */
    public void unbind(T target) {
        target.title = null;
        target.toolbar = null;
        target.etName = null;
        target.etMobile = null;
        target.etVerification = null;
        target.btGetVerification = null;
        target.etPwd = null;
        target.etPwd2 = null;
        target.checkbox = null;
        target.tvXieyi = null;
        target.btRegister = null;
    }
}
