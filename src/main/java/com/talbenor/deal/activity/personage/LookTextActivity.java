/*
 * Shows HTML text in the base web view. If the intent has a reserveKey extra, the risk disclosure
 * page is read from the app assets. Otherwise the HTML passed under extraKey is loaded directly,
 * and the "title" extra is used as the title.
 */
package com.talbenor.deal.activity.personage;

import android.content.Intent;
import android.content.res.AssetManager;

import com.talbenor.deal.session.LoginNavigator;
import com.talbenor.deal.base.BaseWebViewActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * 类的介绍:风险揭示书
 */

public class LookTextActivity extends BaseWebViewActivity {


    /**
     * Joins the lines without their separators. For example, "<p>a</p>" and "<p>b</p>" become
     * "<p>a</p><p>b</p>". Failures when opening the asset propagate to the caller as IOException.
     */
    public String readAssetText(String fileName) throws IOException {
        AssetManager am = getResources().getAssets();
        InputStream is = am.open(fileName);
        InputStreamReader isr = new InputStreamReader(is, "UTF-8");
        String line;
        String res = "";
        // Closing the buffered reader also closes the wrapped asset stream.
        try (BufferedReader br = new BufferedReader(isr)) {
            while ((line = br.readLine()) != null) {
                res += line;
            }
        }

        return res;
    }

    @Override
    public void initListener() {
        super.initListener();
        Intent intent = getIntent();
        initTitleBar(false, intent.getStringExtra("title"), null, null, 0, 0, null);
        // A reserveKey extra takes priority over extraKey. With neither extra present, nothing is
        // loaded.
        if (intent.getStringExtra(LoginNavigator.reserveKey) != null) {
            //风险揭示书
            try {
                String descData = readAssetText("riskDisclosure.html");
                wbUrl.loadDataWithBaseURL(null, descData, "text/html", "utf-8", null);
            } catch (IOException e) {
                // If the asset cannot be read, the error is only logged and the page stays empty.
                e.printStackTrace();
            }
        } else if (intent.getStringExtra(LoginNavigator.extraKey) != null) {
            // The extra is treated as HTML markup, not as a URL, and has no base URL.
            wbUrl.loadDataWithBaseURL(null, intent.getStringExtra(LoginNavigator.extraKey), "text/html", "utf-8", null);
        }
    }
}
