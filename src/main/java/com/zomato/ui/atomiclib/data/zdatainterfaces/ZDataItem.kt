/*
 * Joins DataSource and DataBinder into one type without adding members.
 */
package com.zomato.ui.atomiclib.data.zdatainterfaces

interface ZDataItem : DataSource, DataBinder
