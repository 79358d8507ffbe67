// Stand-in for LitePal's org.litepal.LitePal: a small ORM over the platform SQLite, one table per stored class.
package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.crud.LitePalSupport;

import java.util.Collection;
import java.util.List;

public class LitePal {
    private static Context context;
    private static SQLiteDatabase db;

    public static void initialize(Context c) {
        context = c.getApplicationContext();
        db = null;
    }

    public static SQLiteDatabase getDatabase() {
        // The file name is fixed here, unlike LitePal, which takes it from litepal.xml.
        if (db == null) db = context.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
        return db;
    }

    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }

    public static <T> List<T> findAll(Class<T> c) {
        return LitePalSupport.query(c);
    }

    public static int deleteAll(Class<?> c) {
        return getDatabase().delete(LitePalSupport.table(c), null, null);
    }

    public static <T extends LitePalSupport> boolean saveAll(Collection<T> list) {
        boolean ok = true;
        for (T t : list) ok &= t.save();
        return ok;
    }
}
