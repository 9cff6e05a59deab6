/*
 * Connects a FriendContract view to a FriendModel: each presenter call gathers the URL, JSON body
 * and bean from the view, passes them to the model, and routes the model's success or error
 * callback back to the view. The model is created along with the presenter, and the view is held
 * for the presenter's whole lifetime.
 */
package com.prirovan.qiuzhi.my.friend.presenter;

import com.prirovan.qiuzhi.my.friend.contract.FriendContract;
import com.prirovan.qiuzhi.my.friend.model.FriendModel;

public class FriendPresenter implements FriendContract.Presenter {

    private FriendContract.View view;
    private FriendContract.Model model = new FriendModel();

    public FriendPresenter(FriendContract.View view) {
        this.view = view;
    }

    @Override
    public void initData() {
        // The dialog is opened before the request so that either callback can close it with
        // hideDialog.
        view.showDialog();
        model.initData(view.getBean(), view.getUrl(), view.getJson(), new FriendContract.OnInterentListener() {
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
    public void addFriend() {
        // Like initData, but no dialog is shown first, and a success is delivered to setAddData
        // instead of setData.
        model.addFriend(view.getAddBean(), view.getAddUrl(), view.getAddJson(), new FriendContract.OnInterentListener() {
            @Override
            public void initSuccess(Object oBean) {
                view.hideDialog();
                view.setAddData(oBean);
            }

            @Override
            public void initError(String msg) {
                view.hideDialog();
                view.showError(msg);
            }
        });
    }

}
