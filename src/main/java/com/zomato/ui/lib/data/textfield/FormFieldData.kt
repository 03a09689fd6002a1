package com.zomato.ui.lib.data.textfield

import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/** A form's field that shows as a row of its own in place of the snippet that carries it. */
interface FormFieldData : RecyclerItemData
