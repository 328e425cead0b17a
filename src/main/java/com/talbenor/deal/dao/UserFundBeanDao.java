/*
 * Maps UserFundBean objects to a SQLite table keyed by a long _id followed by eight text columns.
 * bindValues binds the id itself and then passes the strings to DaoColumns.bind from parameter 2;
 * readEntity reads the id at offset and the eight strings starting one column later. After an
 * insert, updateKeyAfterInsert writes the row id back onto the entity.
 */
package com.talbenor.deal.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.talbenor.deal.bean.personage.UserFundBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * 表 "USER_FUND_BEAN", 主键为 long id
 */
public class UserFundBeanDao extends AbstractDao<UserFundBean, Long> {

    public static final String TABLENAME = "USER_FUND_BEAN";

    public static class Properties {
        /**
         * Position 0 and true mark id as the primary key, stored in column _id; the other
         * properties follow at positions 1 to 8.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property Mobile = new Property(1, String.class, "mobile", false, "MOBILE");
        public final static Property Cname = new Property(2, String.class, "cname", false, "CNAME");
        public final static Property Asset = new Property(3, String.class, "asset", false, "ASSET");
        public final static Property MarketValue = new Property(4, String.class, "marketValue", false, "MARKET_VALUE");
        public final static Property UsableMoney = new Property(5, String.class, "usableMoney", false, "USABLE_MONEY");
        public final static Property FreezeMoney = new Property(6, String.class, "freezeMoney", false, "FREEZE_MONEY");
        public final static Property ProfitLossMoney = new Property(7, String.class, "profitLossMoney", false, "PROFIT_LOSS_MONEY");
        public final static Property SumPoints = new Property(8, String.class, "sumPoints", false, "SUM_POINTS");
    }

    public UserFundBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // _id is an INTEGER PRIMARY KEY, which in SQLite is the row id itself, so the rowId handed
        // to updateKeyAfterInsert equals the _id value.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"" + TABLENAME + "\" (" +
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ,\"MOBILE\" TEXT,\"CNAME\" TEXT,\"ASSET\" TEXT,\"MARKET_VALUE\" TEXT," +
                "\"USABLE_MONEY\" TEXT,\"FREEZE_MONEY\" TEXT,\"PROFIT_LOSS_MONEY\" TEXT,\"SUM_POINTS\" TEXT);");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserFundBean entity) {
        stmt.clearBindings();
        // The id is a primitive long and is never null, so it is always bound; an entity whose id
        // was never set stores 0.
        stmt.bindLong(1, entity.getId());
        // Strings start at parameter 2 because parameter 1 holds the id: mobile binds to 2 and
        // sumPoints to 9, with nulls left unbound.
        DaoColumns.bind(stmt, 2, entity.getMobile(), entity.getCname(), entity.getAsset(), entity.getMarketValue(),
                entity.getUsableMoney(), entity.getFreezeMoney(), entity.getProfitLossMoney(), entity.getSumPoints());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserFundBean entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the entity's block, at offset itself.
        return cursor.getLong(offset);
    }

    @Override
    public UserFundBean readEntity(Cursor cursor, int offset) {
        // With offset 0 the id comes from column 0 and the eight strings from columns 1 to 8, so
        // v[0] is MOBILE and v[7] is SUM_POINTS.
        String[] v = DaoColumns.read(cursor, offset + 1, 8);
        return new UserFundBean(cursor.getLong(offset), v[0], v[1], v[2], v[3], v[4], v[5], v[6], v[7]);
    }

    @Override
    public void readEntity(Cursor cursor, UserFundBean entity, int offset) {
        String[] v = DaoColumns.read(cursor, offset + 1, 8);
        entity.setId(cursor.getLong(offset));
        entity.setMobile(v[0]);
        entity.setCname(v[1]);
        entity.setAsset(v[2]);
        entity.setMarketValue(v[3]);
        entity.setUsableMoney(v[4]);
        entity.setFreezeMoney(v[5]);
        entity.setProfitLossMoney(v[6]);
        entity.setSumPoints(v[7]);
    }

    @Override
    protected final Long updateKeyAfterInsert(UserFundBean entity, long rowId) {
        // Copies the database row id onto the entity so later updates and deletes by key use the
        // stored value.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(UserFundBean entity) {
        // Returns null only for a null entity; otherwise the primitive id is boxed into a Long.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(UserFundBean entity) {
        // Always throws UnsupportedOperationException, so any caller asking whether an entity has
        // a key fails here and gets no answer.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
