package com.zomato.ui.atomiclib.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * The game snippet that heads a game's scratch card page. No caller reads a field of it: the
 * scratch card list only checks whether its page starts with one.
 */
class GameSnippetType1Data : UniversalRvData, Serializable
