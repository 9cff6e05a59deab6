/*
 * Runs one request for a view. It shows the dialog and hands the view's current address, JSON and
 * bean to InternetModelImpl. On either outcome it hides the dialog first, then passes the result
 * to setData or the message to showError. The view's values are read when the call starts, so a
 * screen must set its address and body before calling.
 */
package com.prirovan.common.baseinternet.presenter;

import com.prirovan.common.baseinternet.contract.InternetContract;
import com.prirovan.common.baseinternet.model.InternetModelImpl;

/**
 * 持有 view 和 synModel 的引用，通过他们之间的交互，来操作view 显示的内容
 */

public class InternetPresenterImpl implements InternetContract.Presenter {
    private InternetContract.View view;
    private InternetContract.Model   synModel;

    /**
     * Each presenter builds its own model, so no model is shared between screens.
     */
    public InternetPresenterImpl(InternetContract.View view) {
        this.view = view;
        this.synModel = new InternetModelImpl();
    };
    @Override
    public void initData(int model) {
        this.view.showDialog();
        synModel.initData(view.getBean(), view.getUrl(), view.getJson(), model, new InternetContract.OnInterentListener() {
            @Override
            public void initSuccess(Object oBean) {
                view.hideDialog();
                view.setData(oBean);
            }

            @Override
            public void initError(String msg) {
                view.hideDialog();
                view.showError(msg);
            }
        });
    }

    /**
     * Same flow as initData, but sends no bean and no mode to the model.
     */
    @Override
    public void getVerifi() {
        this.view.showDialog();
        synModel.getVerifi(view.getUrl(), view.getJson(), new InternetContract.OnInterentListener() {
            @Override
            public void initSuccess(Object oBean) {
                view.hideDialog();
                view.setData(oBean);
            }

            @Override
            public void initError(String msg) {
                view.hideDialog();
                view.showError(msg);
            }
        });
    }


}
