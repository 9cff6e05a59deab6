/*
 * Runs the home screen's two loads through the model. Each call shows the view's progress dialog
 * and passes the view's bean, URL and JSON to the model. On either callback it hides the dialog
 * before delivering the result to setData or setBannerData, or the message to showError.
 */
package com.prirovan.qiuzhi.home.presenter;

import com.prirovan.common.baseinternet.contract.InternetContract;
import com.prirovan.qiuzhi.home.contract.HomeContract;
import com.prirovan.qiuzhi.home.model.HomeModel;

public class HomePresenter implements HomeContract.Presenter {
    private HomeContract.View view;
    private HomeContract.Model model;

    public HomePresenter(HomeContract.View view) {
        this.view = view;
        // The model is created here rather than passed in, so each presenter owns its own
        // HomeModel.
        this.model = new HomeModel();
    }

    @Override
    public void initData() {
        view.showDialog();
        model.initData(view.getBean(), view.getUrl(), view.getJson(), new InternetContract.OnInterentListener() {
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

    @Override
    public void initBannerData() {
        view.showDialog();
        // The banner load also goes through the model's initData; only the bean, URL and JSON
        // taken from the view differ from the list load.
        model.initData(view.getBannerBean(), view.getBannerUrl(), view.getBannerJson(), new InternetContract.OnInterentListener() {
            @Override
            public void initSuccess(Object oBean) {
                view.hideDialog();
                view.setBannerData(oBean);
            }

            @Override
            public void initError(String msg) {
                view.hideDialog();
                view.showError(msg);
            }
        });
    }
}
