/*
 * Stores and reads simple values in the private preferences file tao1. The typed getter or setter
 * is chosen from the runtime type of the value or of the default. Each instance opens one editor
 * when constructed and commits after every write, so changes are on disk when put, remove or clear
 * return.
 */
package com.jalvimex.user.RetrofitHttps;

import android.content.Context;
import android.content.SharedPreferences;

import com.jalvimex.user.MyAppliction;

import java.util.Map;

public class SharedPreferencesHelper {
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;

    public SharedPreferencesHelper() {
        // Needs MyAppliction.getContext() to return a live context, so construct only after the
        // application object is set up.
        sharedPreferences = MyAppliction.getContext().getSharedPreferences("tao1", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
    }


    /**
     * 存，根据value不同类型自动判断
     */
    public void put(String key, Object value) {
        // Types other than String, Integer, Boolean, Float and Long are saved as their toString
        // text, so put("k", 2.5) stores the String "2.5". A null value fails every instanceof test
        // and throws at value.toString().
        if (value instanceof String)
            editor.putString(key, (String) value);
        else if (value instanceof Integer)
            editor.putInt(key, (Integer) value);
        else if (value instanceof Boolean)
            editor.putBoolean(key, (Boolean) value);
        else if (value instanceof Float)
            editor.putFloat(key, (Float) value);
        else if (value instanceof Long)
            editor.putLong(key, (Long) value);
        else
            editor.putString(key, value.toString());
        editor.commit();
    }


    /**
     * 取，第二个参数是该value不存在返回的默认值，根据value不同类型自动判断
     */
    public Object get(String key, Object defaultValue) {
        // The default's type picks the getter, so a default of a different type than the stored
        // one throws ClassCastException. A null default, or one of any other type, reads the key
        // as a String with a null fallback.
        if (defaultValue instanceof String)
            return sharedPreferences.getString(key, (String) defaultValue);
        else if (defaultValue instanceof Integer)
            return sharedPreferences.getInt(key, (Integer) defaultValue);
        else if (defaultValue instanceof Boolean)
            return sharedPreferences.getBoolean(key, (Boolean) defaultValue);
        else if (defaultValue instanceof Float)
            return sharedPreferences.getFloat(key, (Float) defaultValue);
        else if (defaultValue instanceof Long)
            return sharedPreferences.getLong(key, (Long) defaultValue);
        else
            return sharedPreferences.getString(key, null);
    }


    /**
     * 移除key对应的value键值对
     */
    public void remove(String key) {
        editor.remove(key);
        editor.commit();
    }


    /**
     * 清除sp里面所有数据
     */
    public void clear() {
        editor.clear();
        editor.commit();
    }


    /**
     * 查询某个key是否存在
     */
    public Boolean contain(String key) {
        return sharedPreferences.contains(key);
    }


    public Map<String, ?> getAll() {
        return sharedPreferences.getAll();
    }


}
