/*
 * Marker interface with no methods, used as the registry's element type.
 */
package com.zomato.kits.zcommonscore.base.login;

public interface UserLoggedInCallback {
}
