// Stand-in for the Google Mobile Ads SDK's NativeExpressAdView (an ad service, not rebuilt here):
// like the AdView stand-in, it keeps the request it is given and shows nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;

public class NativeExpressAdView extends AdView {

    public NativeExpressAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
