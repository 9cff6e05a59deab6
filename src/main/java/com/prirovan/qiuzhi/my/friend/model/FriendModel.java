/*
 * Both requests go through one shared InternetModelImpl. relay wraps the FriendContract listener
 * in an InternetContract listener that forwards each callback unchanged, since the core model
 * accepts only its own listener type. Because addFriend uses model 2, its success carries the
 * reply's msg, not a parsed bean.
 */
package com.prirovan.qiuzhi.my.friend.model;

import com.prirovan.common.baseinternet.contract.InternetContract;
import com.prirovan.common.baseinternet.model.InternetModelImpl;
import com.prirovan.qiuzhi.my.friend.contract.FriendContract;

/**
 * The friend profile is a model 0 request of InternetModelImpl, adding the friend a model 2 one.
 */
public class FriendModel implements FriendContract.Model {
    private InternetContract.Model model = new InternetModelImpl();

    @Override
    public void initData(Object bean, String url, String json, FriendContract.OnInterentListener onInterentListener) {
        model.initData(bean, url, json, 0, relay(onInterentListener));
    }

    @Override
    public void addFriend(Object bean, String url, String json, FriendContract.OnInterentListener onInterentListener) {
        // With model 2, bean's class is never read, so bean may be null here.
        model.initData(bean, url, json, 2, relay(onInterentListener));
    }

    private static InternetContract.OnInterentListener relay(final FriendContract.OnInterentListener listener) {
        return new InternetContract.OnInterentListener() {
            @Override
            public void initSuccess(Object oBean) {
                listener.initSuccess(oBean);
            }

            @Override
            public void initError(String msg) {
                listener.initError(msg);
            }
        };
    }
}
