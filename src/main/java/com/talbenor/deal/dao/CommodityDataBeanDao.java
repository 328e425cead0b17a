/*
 * Maps CommodityDataBean objects to rows of a keyless SQLite table of eleven text columns through
 * greenDAO. On writes, bindValues passes the getters to DaoColumns.bind in column order. On reads,
 * readEntity gets eleven strings from DaoColumns.read and passes them to the constructor or the
 * setters. Columns are matched only by position, so Properties, createTable, bindValues and both
 * readEntity methods must keep the same order.
 */
package com.talbenor.deal.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.talbenor.deal.bean.home.CommodityDataBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * 表 "COMMODITY_DATA_BEAN", 无主键 (商品列表缓存)
 */
public class CommodityDataBeanDao extends AbstractDao<CommodityDataBean, Void> {

    public static final String TABLENAME = "COMMODITY_DATA_BEAN";

    /**
     * The first Property argument is the column position, 0 to 10, matching createTable's column
     * order and the array indexes readEntity uses; false marks that no column is a primary key.
     */
    public static class Properties {
        public final static Property Symbolid = new Property(0, String.class, "symbolid", false, "SYMBOLID");
        public final static Property Symbolcode = new Property(1, String.class, "symbolcode", false, "SYMBOLCODE");
        public final static Property Symbolname = new Property(2, String.class, "symbolname", false, "SYMBOLNAME");
        public final static Property Symbolfullname = new Property(3, String.class, "symbolfullname", false, "SYMBOLFULLNAME");
        public final static Property Status = new Property(4, String.class, "status", false, "STATUS");
        public final static Property Issuenum = new Property(5, String.class, "issuenum", false, "ISSUENUM");
        public final static Property Issuename = new Property(6, String.class, "issuename", false, "ISSUENAME");
        public final static Property Issueprice = new Property(7, String.class, "issueprice", false, "ISSUEPRICE");
        public final static Property Newprice = new Property(8, String.class, "newprice", false, "NEWPRICE");
        public final static Property Symbolimgurl = new Property(9, String.class, "symbolimgurl", false, "SYMBOLIMGURL");
        public final static Property Symbolimgthumburl = new Property(10, String.class, "symbolimgthumburl", false, "SYMBOLIMGTHUMBURL");
    }

    public CommodityDataBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * With ifNotExists true the statement gains IF NOT EXISTS and is a no-op on an existing table;
     * with false it fails if the table exists. No column is keyed or unique, so inserting the same
     * data twice stores two rows.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"" + TABLENAME + "\" (" +
                "\"SYMBOLID\" TEXT,\"SYMBOLCODE\" TEXT,\"SYMBOLNAME\" TEXT,\"SYMBOLFULLNAME\" TEXT,\"STATUS\" TEXT," +
                "\"ISSUENUM\" TEXT,\"ISSUENAME\" TEXT,\"ISSUEPRICE\" TEXT,\"NEWPRICE\" TEXT,\"SYMBOLIMGURL\" TEXT," +
                "\"SYMBOLIMGTHUMBURL\" TEXT);");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CommodityDataBean entity) {
        // DaoColumns.bind skips nulls, so clearing first makes a skipped slot read as NULL instead
        // of keeping a value from the previous entity. Parameters are 1-based: symbolid binds to 1
        // and symbolimgthumburl to 11.
        stmt.clearBindings();
        DaoColumns.bind(stmt, 1, entity.getSymbolid(), entity.getSymbolcode(), entity.getSymbolname(),
                entity.getSymbolfullname(), entity.getStatus(), entity.getIssuenum(), entity.getIssuename(),
                entity.getIssueprice(), entity.getNewprice(), entity.getSymbolimgurl(), entity.getSymbolimgthumburl());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CommodityDataBean entity) {
        // Wraps the raw Android statement so both overloads share the one binding routine above.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    /**
     * No key exists, so this and the other key methods below return null or false; an inserted
     * entity has no row id written back to it.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    public CommodityDataBean readEntity(Cursor cursor, int offset) {
        // Reads columns offset to offset + 10. With offset 0, v[0] is SYMBOLID and v[10] is
        // SYMBOLIMGTHUMBURL; with offset 4 in a wider cursor, the same fields come from columns 4
        // to 14. SQL NULL arrives as null.
        String[] v = DaoColumns.read(cursor, offset, 11);
        return new CommodityDataBean(v[0], v[1], v[2], v[3], v[4], v[5], v[6], v[7], v[8], v[9], v[10]);
    }

    @Override
    public void readEntity(Cursor cursor, CommodityDataBean entity, int offset) {
        // Refills an existing entity in place with the same positional mapping, overwriting every
        // field, with null where the column is NULL.
        String[] v = DaoColumns.read(cursor, offset, 11);
        entity.setSymbolid(v[0]);
        entity.setSymbolcode(v[1]);
        entity.setSymbolname(v[2]);
        entity.setSymbolfullname(v[3]);
        entity.setStatus(v[4]);
        entity.setIssuenum(v[5]);
        entity.setIssuename(v[6]);
        entity.setIssueprice(v[7]);
        entity.setNewprice(v[8]);
        entity.setSymbolimgurl(v[9]);
        entity.setSymbolimgthumburl(v[10]);
    }

    @Override
    protected final Void updateKeyAfterInsert(CommodityDataBean entity, long rowId) {
        return null;
    }

    @Override
    public Void getKey(CommodityDataBean entity) {
        return null;
    }

    @Override
    public boolean hasKey(CommodityDataBean entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
