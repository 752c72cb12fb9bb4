/*
 * Order screen variant for the app that hides the return image once the base onCreate has run.
 */
package cn.com.ixrarex.bailianmobile.quickhome.fragment.order;

import android.os.Bundle;
import android.support.annotation.Nullable;

public class QhHomeOrderForAppFragment2 extends QhHomeOrderFragment2 {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setImgReturnVisibility(false);
    }
}
