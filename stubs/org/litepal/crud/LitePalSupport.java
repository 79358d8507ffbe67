// Stand-in for LitePal's org.litepal.crud.LitePalSupport: base class of stored beans. The table is made on
// first use from the bean's non-static, non-transient fields of plain types; "id" is the row key.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;

import org.litepal.LitePal;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LitePalSupport {
    /**
     * Fields of any other type, such as java.util.Date, short or byte[], get no column and are
     * never stored, unlike LitePal, which maps them.
     */
    private static final List<Class<?>> TYPES = Arrays.asList(String.class, int.class, Integer.class, long.class,
            Long.class, double.class, Double.class, float.class, Float.class, boolean.class, Boolean.class);
    /** Row id once saved or read; 0 while not stored. */
    private transient long baseObjId;

    public boolean save() {
        String t = table(getClass());
        ContentValues cv = values(true);
        if (baseObjId > 0 && LitePal.getDatabase().update(t, cv, "id=?", new String[]{"" + baseObjId}) > 0) return true;
        long row = LitePal.getDatabase().insert(t, "id", cv);
        if (row < 0) return false;
        baseObjId = row;
        for (Field f : fields(getClass())) {
            if (f.getName().equals("id")) set(f, this, f.getType() == int.class || f.getType() == Integer.class ? (Object) (int) row : (Object) row);
        }
        return true;
    }

    /** Writes the fields that differ from their defaults into row {@code id}. */
    public int update(long id) {
        return updateAll("id=?", "" + id);
    }

    public int updateAll(String... conditions) {
        ContentValues cv = values(false);
        return cv.size() == 0 ? 0 : LitePal.getDatabase().update(table(getClass()), cv, clause(conditions), args(conditions));
    }

    private ContentValues values(boolean all) {
        ContentValues cv = new ContentValues();
        for (Field f : fields(getClass())) {
            Object v;
            try {
                v = f.get(this);
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
            if (f.getName().equals("id") || !all && (v == null || f.getType().isPrimitive()
                    && (v.equals(false) || v instanceof Number && ((Number) v).doubleValue() == 0))) continue;
            String k = '"' + f.getName() + '"';
            if (v == null) cv.putNull(k);
            else if (v instanceof Integer || v instanceof Long) cv.put(k, ((Number) v).longValue());
            else if (v instanceof Number) cv.put(k, ((Number) v).doubleValue());
            else if (v instanceof Boolean) cv.put(k, (Boolean) v);
            else cv.put(k, v.toString());
        }
        return cv;
    }

    // ---- shared with org.litepal.LitePal / FluentQuery ----

    /** Creates the class's table if missing and returns its name. */
    public static String table(Class<?> c) {
        // A table that already exists is never altered, so a field added later gets no column,
        // unlike LitePal, which upgrades its tables when the version in litepal.xml rises.
        StringBuilder sql = new StringBuilder("create table if not exists " + c.getSimpleName() + " (id integer primary key");
        for (Field f : fields(c)) if (!f.getName().equals("id")) sql.append(", \"").append(f.getName())
                .append(f.getType() == String.class ? "\" text" : "\" numeric");
        LitePal.getDatabase().execSQL(sql.append(')').toString());
        return c.getSimpleName();
    }

    /** Rows of the class's table in id order; conditions are a where clause then its values. */
    public static <T> List<T> query(Class<T> c, String... conditions) {
        List<T> list = new ArrayList<>();
        try (Cursor cur = LitePal.getDatabase().query(table(c), null, clause(conditions), args(conditions), null, null, "id")) {
            Constructor<T> make = c.getDeclaredConstructor();
            make.setAccessible(true);
            while (cur.moveToNext()) {
                T o = make.newInstance();
                for (Field f : fields(c)) {
                    int i = cur.getColumnIndex(f.getName());
                    if (i < 0 || cur.isNull(i)) continue;
                    Class<?> t = f.getType();
                    set(f, o, t == String.class ? cur.getString(i) : t == int.class || t == Integer.class ? cur.getInt(i)
                            : t == long.class || t == Long.class ? cur.getLong(i) : t == double.class || t == Double.class ? cur.getDouble(i)
                            : t == float.class || t == Float.class ? (Object) cur.getFloat(i) : (Object) (cur.getInt(i) != 0));
                }
                if (o instanceof LitePalSupport) ((LitePalSupport) o).baseObjId = cur.getLong(cur.getColumnIndex("id"));
                list.add(o);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        return list;
    }

    public static String clause(String[] conditions) {
        return conditions.length > 0 ? conditions[0] : null;
    }

    public static String[] args(String[] conditions) {
        return conditions.length > 1 ? Arrays.copyOfRange(conditions, 1, conditions.length) : null;
    }

    private static List<Field> fields(Class<?> c) {
        List<Field> list = new ArrayList<>();
        for (Class<?> k = c; k != LitePalSupport.class && k != Object.class; k = k.getSuperclass()) {
            for (Field f : k.getDeclaredFields()) {
                if ((f.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) != 0 || !TYPES.contains(f.getType())) continue;
                f.setAccessible(true);
                list.add(f);
            }
        }
        return list;
    }

    private static void set(Field f, Object o, Object v) {
        try {
            f.set(o, v);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
