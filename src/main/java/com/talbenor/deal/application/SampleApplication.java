/*
 * Application entry point that hands startup to Tinker, naming SampleApplicationLike as the
 * delegate and TinkerLoader as the loader, with all Tinker features enabled.
 */
package com.talbenor.deal.application;

import com.tencent.tinker.loader.app.TinkerApplication;
import com.tencent.tinker.loader.shareutil.ShareConstants;

/**
 * Application入口
 */

public class SampleApplication extends TinkerApplication {
    public SampleApplication() {
        super(ShareConstants.TINKER_ENABLE_ALL, "com.talbenor.deal.application.SampleApplicationLike",
                "com.tencent.tinker.loader.TinkerLoader", false);
    }
}
