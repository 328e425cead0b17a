// Stand-in for Bugly's Beta (com.tencent.bugly.beta): the hot-fix and update settings; no patch is ever fetched.
package com.tencent.bugly.beta;

import com.tencent.tinker.entry.ApplicationLike;

public class Beta {
    public static boolean enableHotfix;
    public static boolean canAutoDownloadPatch;
    public static boolean canAutoPatch;
    public static boolean canNotifyUserRestart;

    /**
     * This does nothing in this stub; the real Beta.installTinker sets up Tinker patching for the
     * application.
     */
    public static void installTinker(ApplicationLike applicationLike) {
    }
}
