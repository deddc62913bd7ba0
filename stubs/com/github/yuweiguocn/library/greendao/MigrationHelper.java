// Stand-in for GreenDaoUpgradeHelper's MigrationHelper (com.github.yuweiguocn): keeps the rows of the
// given DAOs' tables, in the columns that survive, while all tables are dropped and created anew.
package com.github.yuweiguocn.library.greendao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

public final class MigrationHelper {

    public interface ReCreateAllTableListener {
        void onCreateAllTables(Database db, boolean ifNotExists);

        void onDropAllTables(Database db, boolean ifExists);
    }

    private MigrationHelper() {
    }

    /**
     * Copies each listed table that exists into a temporary table, lets the listener drop and
     * create all tables, then copies back the columns the old and new tables share. A new NOT NULL
     * column (a primitive property) gets 0; tables not listed come back empty.
     */
    @SafeVarargs
    public static void migrate(Database db, ReCreateAllTableListener listener,
                               Class<? extends AbstractDao<?, ?>>... daoClasses) {
        List<DaoConfig> saved = new ArrayList<>();
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            DaoConfig config = new DaoConfig(db, daoClass);
            String table = "\"" + config.tablename + "\"", temp = "\"" + config.tablename + "_TEMP\"";
            db.execSQL("DROP TABLE IF EXISTS " + temp);
            Cursor c = db.rawQuery("SELECT count(*) FROM sqlite_master WHERE type = 'table' AND name = ?",
                    new String[]{config.tablename});
            boolean exists;
            try {
                exists = c.moveToFirst() && c.getInt(0) > 0;
            } finally {
                c.close();
            }
            if (exists) {
                db.execSQL("CREATE TEMP TABLE " + temp + " AS SELECT * FROM " + table);
                saved.add(config);
            }
        }
        listener.onDropAllTables(db, true);
        listener.onCreateAllTables(db, false);
        for (DaoConfig config : saved) {
            String temp = "\"" + config.tablename + "_TEMP\"";
            List<String> old;
            Cursor c = db.rawQuery("SELECT * FROM " + temp + " LIMIT 0", null);
            try {
                old = Arrays.asList(c.getColumnNames());
            } finally {
                c.close();
            }
            StringBuilder into = new StringBuilder(), from = new StringBuilder();
            for (Property p : config.properties) {
                boolean notNull = p.type.isPrimitive();
                if (!old.contains(p.columnName) && !notNull) {
                    continue;
                }
                String column = "\"" + p.columnName + "\"";
                into.append(into.length() > 0 ? "," : "").append(column);
                from.append(from.length() > 0 ? "," : "")
                        .append(!old.contains(p.columnName) ? "0" : notNull ? "IFNULL(" + column + ",0)" : column);
            }
            db.execSQL("INSERT INTO \"" + config.tablename + "\" (" + into + ") SELECT " + from + " FROM " + temp);
            db.execSQL("DROP TABLE " + temp);
        }
    }
}
