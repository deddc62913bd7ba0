/*
 * Persists MessageCenterEntity records in a six-column SQLite table through greenDAO's
 * AbstractDao. Writes go from the entity through bindValues into a statement. Reads go from a
 * cursor through readEntity or readKey, and after an insert updateKeyAfterInsert copies the new
 * row id into the entity. The four object columns (id, title, content, addTime) may be NULL and
 * are bound only when set; msgType and isRead are primitive ints backed by NOT NULL columns,
 * always bound and read without a null check. Column order must stay identical across Properties,
 * createTable, bindValues and both readEntity methods.
 */
package org.cydano.wallet.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import org.cydano.wallet.entity.MessageCenterEntity;

/**
 * DAO for table "MESSAGE_CENTER_ENTITY", written by hand in greenDAO 3.3.0's generated form.
 */
public class MessageCenterEntityDao extends AbstractDao<MessageCenterEntity, Long> {

    public static final String TABLENAME = "MESSAGE_CENTER_ENTITY";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Content = new Property(2, String.class, "content", false, "CONTENT");
        public final static Property AddTime = new Property(3, String.class, "addTime", false, "ADD_TIME");
        /**
         * int.class here, rather than Integer, matches the NOT NULL column and the unconditional
         * bindLong and getInt calls below.
         */
        public final static Property MsgType = new Property(4, int.class, "msgType", false, "MSG_TYPE");
        public final static Property IsRead = new Property(5, int.class, "isRead", false, "IS_READ");
    }

    public MessageCenterEntityDao(DaoConfig config) {
        super(config);
    }

    public MessageCenterEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"MESSAGE_CENTER_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TITLE\" TEXT," + // 1: title
                "\"CONTENT\" TEXT," + // 2: content
                "\"ADD_TIME\" TEXT," + // 3: addTime
                "\"MSG_TYPE\" INTEGER NOT NULL ," + // 4: msgType
                "\"IS_READ\" INTEGER NOT NULL );"); // 5: isRead
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MESSAGE_CENTER_ENTITY\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MessageCenterEntity entity) {
        // Every position is reset to NULL first; for example, an entity with a null content leaves
        // position 3 unbound, so the row stores NULL there.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }
        String addTime = entity.getAddTime();
        if (addTime != null) {
            stmt.bindString(4, addTime);
        }
        // The int is widened to long for binding; no null check is needed because the getter
        // returns a primitive.
        stmt.bindLong(5, entity.getMsgType());
        stmt.bindLong(6, entity.getIsRead());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MessageCenterEntity entity) {
        // Wrapping the raw SQLiteStatement lets both overloads share one column mapping.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public MessageCenterEntity readEntity(Cursor cursor, int offset) {
        // Builds a new entity positionally: argument n comes from column offset + n, so the
        // argument order has to match the entity constructor's parameter order.
        return new MessageCenterEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
            cursor.getInt(offset + 4),
            cursor.getInt(offset + 5)
        );
    }

    @Override
    public void readEntity(Cursor cursor, MessageCenterEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setContent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAddTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // Read without isNull, relying on the NOT NULL constraint on MSG_TYPE and IS_READ.
        entity.setMsgType(cursor.getInt(offset + 4));
        entity.setIsRead(cursor.getInt(offset + 5));
    }

    @Override
    protected final Long updateKeyAfterInsert(MessageCenterEntity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(MessageCenterEntity entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(MessageCenterEntity entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true declares the entity mutable; updateKeyAfterInsert and the three-argument
        // readEntity depend on this, since both write through setters.
        return true;
    }
}
