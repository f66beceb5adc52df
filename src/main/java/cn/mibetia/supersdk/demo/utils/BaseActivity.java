/*
 * Gives the demo's screens one shared helper, an orientation test read from the current resource
 * configuration.
 */
package cn.mibetia.supersdk.demo.utils;

import android.app.Activity;
import android.content.res.Configuration;

/**
 * Base of the demo's screens.
 */
public class BaseActivity extends Activity {

    /**
     * @return true when the current configuration is portrait
     */
    protected boolean isPortrait() {
        // Landscape and undefined orientations both give false.
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }
}
