/*
 * Category screen variant that reuses QhCategoryFragment2 but turns the back control off after its
 * onCreate runs.
 */
package cn.com.ixrarex.bailianmobile.quickhome.fragment.category;

import android.os.Bundle;
import android.support.annotation.Nullable;

public class QhCategoryForAppFragment2 extends QhCategoryFragment2 {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setShowBack(false);
    }
}
