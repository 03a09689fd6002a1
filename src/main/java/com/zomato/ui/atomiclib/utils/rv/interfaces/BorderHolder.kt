/*
 * Lets an item carry a mutable, nullable Border that callers can reassign.
 */
package com.zomato.ui.atomiclib.utils.rv.interfaces

import com.zomato.ui.atomiclib.data.image.Border

interface BorderHolder {
    var border: Border?
}
