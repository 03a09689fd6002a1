/*
 * An alert payload that adds no fields or behaviour to AlertData.
 */
package com.zomato.ui.atomiclib.data

class RatingAlertAction : AlertData()
