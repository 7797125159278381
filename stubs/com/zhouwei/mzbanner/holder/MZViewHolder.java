// Stand-in for MZBannerView's com.zhouwei.mzbanner.holder.MZViewHolder, which the registry does not
// serve: the page holder a banner asks for a page view and to bind a page's data.
package com.zhouwei.mzbanner.holder;

import android.content.Context;
import android.view.View;

public interface MZViewHolder<T> {
    View createView(Context context);

    void onBind(Context context, int position, T data);
}
