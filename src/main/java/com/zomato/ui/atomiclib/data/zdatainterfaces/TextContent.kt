package com.zomato.ui.atomiclib.data.zdatainterfaces

/** Data that carries text. */
interface TextContent
