// Stand-in for com.youth.banner.listener.OnBannerListener of Banner 1.x (served by no registry):
// told the position of the page tapped.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
