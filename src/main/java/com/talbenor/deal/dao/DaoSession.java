/*
 * Builds one instance of each of the four DAOs over a database and registers each under its entity
 * class, so the base session's entity-level calls reach the right DAO. Each DAO gets its own copy
 * of the master's config, with an identity scope of the requested type.
 */
package com.talbenor.deal.dao;

import com.talbenor.deal.bean.home.CommodityDataBean;
import com.talbenor.deal.bean.home.NoticeDataBean;
import com.talbenor.deal.bean.personage.UserFundBean;
import com.talbenor.deal.bean.personage.UserInfoBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

public class DaoSession extends AbstractDaoSession {

    private final UserInfoBeanDao userInfoBeanDao;
    private final UserFundBeanDao userFundBeanDao;
    private final NoticeDataBeanDao noticeDataBeanDao;
    private final CommodityDataBeanDao commodityDataBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        userInfoBeanDao = new UserInfoBeanDao(config(daoConfigMap, UserInfoBeanDao.class, type), this);
        userFundBeanDao = new UserFundBeanDao(config(daoConfigMap, UserFundBeanDao.class, type), this);
        noticeDataBeanDao = new NoticeDataBeanDao(config(daoConfigMap, NoticeDataBeanDao.class, type), this);
        commodityDataBeanDao = new CommodityDataBeanDao(config(daoConfigMap, CommodityDataBeanDao.class, type), this);
        // Maps entity class to DAO; an entity type missing here has no DAO for the session's
        // generic insert, update or delete calls to route to.
        registerDao(UserInfoBean.class, userInfoBeanDao);
        registerDao(UserFundBean.class, userFundBeanDao);
        registerDao(NoticeDataBean.class, noticeDataBeanDao);
        registerDao(CommodityDataBean.class, commodityDataBeanDao);
    }

    /**
     * Clones the shared config so each session's identity scope belongs to that session alone; for
     * an unregistered DAO class map.get returns null, and calling clone on it throws a
     * NullPointerException.
     */
    private static DaoConfig config(Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> map,
                                    Class<? extends AbstractDao<?, ?>> daoClass, IdentityScopeType type) {
        DaoConfig config = map.get(daoClass).clone();
        config.initIdentityScope(type);
        return config;
    }

    /**
     * Each getter returns the same DAO instance for the whole life of the session.
     */
    public UserInfoBeanDao getUserInfoBeanDao() {
        return userInfoBeanDao;
    }

    public UserFundBeanDao getUserFundBeanDao() {
        return userFundBeanDao;
    }

    public NoticeDataBeanDao getNoticeDataBeanDao() {
        return noticeDataBeanDao;
    }

    public CommodityDataBeanDao getCommodityDataBeanDao() {
        return commodityDataBeanDao;
    }
}
