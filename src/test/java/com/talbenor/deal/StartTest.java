package com.talbenor.deal;

import static org.junit.Assert.assertEquals;

import com.talbenor.deal.activity.MainActivity;

import org.junit.Test;

public class StartTest extends AppTestBase {
    @Test
    public void startReachesMainActivityOnTheHomeTab() {
        MainActivity main = startApp();
        assertEquals(0, ((android.support.v4.view.ViewPager) main.findViewById(R.id.vp_layouts)).getCurrentItem());
    }
}
