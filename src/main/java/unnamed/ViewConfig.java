/*
 * Declares a chainable layout setup: root layout, child ids and an enabled flag.
 */
package unnamed;

import android.view.ViewGroup;

/**
 * 布局配置
 */
public interface ViewConfig {
    ViewGroup getLayout();

    ViewConfig setChildIds(int... idChilds);

    ViewConfig setEnabled(boolean enable);

}
