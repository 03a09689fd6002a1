/*
 * Declares an empty class whose companion object has no members.
 */
package com.elsavo.app.v2.adapter

class ActionConstants {
    companion object
}
