/*
 * Maps UserInfoBean objects to a SQLite table keyed by a text ID column, with seven more text
 * columns. All eight strings, the key included, go through DaoColumns.bind from parameter 1, and
 * readEntity reads them back in that order. Since the key is text and is not the row id, the
 * insert hook returns the entity's own id and ignores the row id.
 */
package com.talbenor.deal.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.talbenor.deal.bean.personage.UserInfoBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * 表 "USER_INFO_BEAN", 主键为 String id
 */
public class UserInfoBeanDao extends AbstractDao<UserInfoBean, String> {

    public static final String TABLENAME = "USER_INFO_BEAN";

    public static class Properties {
        /**
         * Position 0 and true make the String id the primary key, stored in column ID; the other
         * properties take positions 1 to 7.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        public final static Property Mobile = new Property(2, String.class, "mobile", false, "MOBILE");
        public final static Property CenterUser = new Property(3, String.class, "centerUser", false, "CENTER_USER");
        public final static Property Cname = new Property(4, String.class, "cname", false, "CNAME");
        public final static Property CertificatesCode = new Property(5, String.class, "CertificatesCode", false, "CERTIFICATES_CODE");
        public final static Property CreateTime = new Property(6, String.class, "createTime", false, "CREATE_TIME");
        public final static Property Type = new Property(7, String.class, "type", false, "TYPE");
    }

    public UserInfoBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // ID is TEXT PRIMARY KEY NOT NULL, so a second row with the same ID or a row with a NULL
        // ID is rejected by SQLite.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"" + TABLENAME + "\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL ,\"USER_ID\" TEXT,\"MOBILE\" TEXT,\"CENTER_USER\" TEXT," +
                "\"CNAME\" TEXT,\"CERTIFICATES_CODE\" TEXT,\"CREATE_TIME\" TEXT,\"TYPE\" TEXT);");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserInfoBean entity) {
        stmt.clearBindings();
        // A null id is left unbound and so binds as NULL, which the NOT NULL key then rejects; id
        // binds to 1 and type to 8.
        DaoColumns.bind(stmt, 1, entity.getId(), entity.getUserId(), entity.getMobile(), entity.getCenterUser(),
                entity.getCname(), entity.getCertificatesCode(), entity.getCreateTime(), entity.getType());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserInfoBean entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Checks for NULL first so a NULL key column comes back as null.
        return cursor.isNull(offset) ? null : cursor.getString(offset);
    }

    @Override
    public UserInfoBean readEntity(Cursor cursor, int offset) {
        // With offset 0, v[0] is ID and v[7] is TYPE; with offset 8, the same fields come from
        // columns 8 to 15.
        String[] v = DaoColumns.read(cursor, offset, 8);
        return new UserInfoBean(v[0], v[1], v[2], v[3], v[4], v[5], v[6], v[7]);
    }

    @Override
    public void readEntity(Cursor cursor, UserInfoBean entity, int offset) {
        String[] v = DaoColumns.read(cursor, offset, 8);
        entity.setId(v[0]);
        entity.setUserId(v[1]);
        entity.setMobile(v[2]);
        entity.setCenterUser(v[3]);
        entity.setCname(v[4]);
        entity.setCertificatesCode(v[5]);
        entity.setCreateTime(v[6]);
        entity.setType(v[7]);
    }

    @Override
    protected final String updateKeyAfterInsert(UserInfoBean entity, long rowId) {
        // The rowId argument is ignored because the text id, not SQLite's row id, is the key.
        return entity.getId();
    }

    @Override
    public String getKey(UserInfoBean entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(UserInfoBean entity) {
        // The key counts as present whenever the id string is non-null, including an empty string.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
