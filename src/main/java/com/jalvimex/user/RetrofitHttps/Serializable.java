/*
 * Empty marker interface, separate from java.io.Serializable, which the beans import by its full
 * name.
 */
package com.jalvimex.user.RetrofitHttps;

public interface Serializable {
}
