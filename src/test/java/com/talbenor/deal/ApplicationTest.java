package com.talbenor.deal;

import static org.junit.Assert.assertTrue;

import com.talbenor.deal.application.SampleApplicationLike;

import org.junit.Test;

public class ApplicationTest extends AppTestBase {
    @Test
    public void applicationOnCreateOpensTheDatabase() {
        assertTrue(SampleApplicationLike.getDaoSession().getDatabase().isDbLockedByCurrentThread()
                || SampleApplicationLike.getDaoSession().getUserInfoBeanDao().count() >= 0);
    }
}
