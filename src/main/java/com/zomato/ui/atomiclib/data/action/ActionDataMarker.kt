/*
 * Declares a marker interface that extends ActionSourceData and adds no members.
 */
package com.zomato.ui.atomiclib.data.action

interface ActionDataMarker : ActionSourceData
