/*
 * Maps NoticeDataBean objects to a keyless SQLite table of eleven text columns through greenDAO.
 * bindValues sends the getters in column order to DaoColumns.bind, and readEntity reads eleven
 * strings through DaoColumns.read into the constructor or the setters. The column order in
 * Properties, createTable, bindValues and both readEntity methods must match, because columns are
 * paired by position alone.
 */
package com.talbenor.deal.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.talbenor.deal.bean.home.NoticeDataBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * 表 "NOTICE_DATA_BEAN", 无主键 (公告缓存)
 */
public class NoticeDataBeanDao extends AbstractDao<NoticeDataBean, Void> {

    public static final String TABLENAME = "NOTICE_DATA_BEAN";

    /**
     * Each first argument is the column position, 0 to 10, matching createTable's order and the
     * indexes readEntity reads; false marks that no column is a key.
     */
    public static class Properties {
        public final static Property ArticalId = new Property(0, String.class, "articalId", false, "ARTICAL_ID");
        public final static Property ImageId = new Property(1, String.class, "imageId", false, "IMAGE_ID");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property ArticalType = new Property(3, String.class, "articalType", false, "ARTICAL_TYPE");
        public final static Property ArticalTag = new Property(4, String.class, "articalTag", false, "ARTICAL_TAG");
        public final static Property Content = new Property(5, String.class, "content", false, "CONTENT");
        public final static Property Enable = new Property(6, String.class, "enable", false, "ENABLE");
        public final static Property Listorder = new Property(7, String.class, "listorder", false, "LISTORDER");
        public final static Property ArticalTime = new Property(8, String.class, "articalTime", false, "ARTICAL_TIME");
        public final static Property LastModifyTime = new Property(9, String.class, "lastModifyTime", false, "LAST_MODIFY_TIME");
        public final static Property Createtime = new Property(10, String.class, "createtime", false, "CREATETIME");
    }

    public NoticeDataBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // Every column, including LISTORDER, ENABLE and the times, is TEXT, so ordering by
        // LISTORDER compares text: "10" sorts before "9". IF NOT EXISTS is added only when
        // ifNotExists is true, and no unique constraint stops duplicate rows.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"" + TABLENAME + "\" (" +
                "\"ARTICAL_ID\" TEXT,\"IMAGE_ID\" TEXT,\"TITLE\" TEXT,\"ARTICAL_TYPE\" TEXT,\"ARTICAL_TAG\" TEXT," +
                "\"CONTENT\" TEXT,\"ENABLE\" TEXT,\"LISTORDER\" TEXT,\"ARTICAL_TIME\" TEXT,\"LAST_MODIFY_TIME\" TEXT," +
                "\"CREATETIME\" TEXT);");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NoticeDataBean entity) {
        // Clearing matters because DaoColumns.bind leaves null fields unbound, and a cleared slot
        // reads as NULL and does not keep the last entity's value; articalId binds to parameter 1
        // and createtime to 11.
        stmt.clearBindings();
        DaoColumns.bind(stmt, 1, entity.getArticalId(), entity.getImageId(), entity.getTitle(), entity.getArticalType(),
                entity.getArticalTag(), entity.getContent(), entity.getEnable(), entity.getListorder(),
                entity.getArticalTime(), entity.getLastModifyTime(), entity.getCreatetime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, NoticeDataBean entity) {
        // Routes the raw Android statement through the same binding code as the overload above.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    /**
     * The table has no key, so this and the key methods below return null or false and nothing is
     * written back after an insert.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    public NoticeDataBean readEntity(Cursor cursor, int offset) {
        // Reads columns offset to offset + 10; with offset 0, v[0] is ARTICAL_ID and v[10] is
        // CREATETIME, and a NULL column gives null.
        String[] v = DaoColumns.read(cursor, offset, 11);
        return new NoticeDataBean(v[0], v[1], v[2], v[3], v[4], v[5], v[6], v[7], v[8], v[9], v[10]);
    }

    @Override
    public void readEntity(Cursor cursor, NoticeDataBean entity, int offset) {
        // Refills an existing entity with the same positional mapping, overwriting all eleven
        // fields.
        String[] v = DaoColumns.read(cursor, offset, 11);
        entity.setArticalId(v[0]);
        entity.setImageId(v[1]);
        entity.setTitle(v[2]);
        entity.setArticalType(v[3]);
        entity.setArticalTag(v[4]);
        entity.setContent(v[5]);
        entity.setEnable(v[6]);
        entity.setListorder(v[7]);
        entity.setArticalTime(v[8]);
        entity.setLastModifyTime(v[9]);
        entity.setCreatetime(v[10]);
    }

    @Override
    protected final Void updateKeyAfterInsert(NoticeDataBean entity, long rowId) {
        return null;
    }

    @Override
    public Void getKey(NoticeDataBean entity) {
        return null;
    }

    @Override
    public boolean hasKey(NoticeDataBean entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
