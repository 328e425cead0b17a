/*
 * Keeps at most one user record in the app's database: saveUser always empties the table first,
 * and loadUser reads the row by a fixed key.
 */
package com.talbenor.deal.session;

import com.talbenor.deal.application.SampleApplicationLike;
import com.talbenor.deal.bean.personage.UserInfoBean;

public class UserInfoStore {
    /**
     * 保存用户信息（先清空已有数据，传入null时只清空）
     */
    public static void saveUser(UserInfoBean userInfoBean) {
        SampleApplicationLike.getDaoSession().getUserInfoBeanDao().deleteAll();
        if (userInfoBean != null) {
            SampleApplicationLike.getDaoSession().getUserInfoBeanDao().insert(userInfoBean);
        }
    }

    /**
     * 加载
     */
    public static UserInfoBean loadUser() {
        // Finds the saved user only if that bean carries the key "user"; after saveUser(null) the
        // table is empty.
        return SampleApplicationLike.getDaoSession().getUserInfoBeanDao().load("user");
    }

}
