/*
 * Declares an empty public class with no fields or methods.
 */
package com.elsavo.app.hpuikit;

public class BR {
}
