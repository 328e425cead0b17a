package com.talbenor.deal;

import static org.junit.Assert.assertTrue;

import com.talbenor.deal.application.SampleApplicationLike;

import org.junit.Test;

public class ApplicationTest extends AppTestBase {
    @Test
    public void applicationOnCreateOpensTheGreenDaoDatabase() {
        SampleApplicationLike.getDaoSession().getUserInfoBeanDao().count();
        assertTrue(app().getDatabasePath("app.db").exists());
    }
}
