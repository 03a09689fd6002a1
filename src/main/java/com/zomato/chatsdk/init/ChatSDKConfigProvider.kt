package com.zomato.chatsdk.init

/**
 * The chat screens' look as the host sets it: a theme for the screens, a style laid over it by
 * name, and whether the status bar takes the alternate look. The host sets none, so each stays at its default.
 */
object ChatSDKConfigProvider {

    private val config = ChatSDKConfig()

    fun getConfig(): ChatSDKConfig = config
}

class ChatSDKConfig(
    private val themeResId: Int? = null,
    private val themeStyle: String? = null,
    val alternateStatusBar: Boolean = false
) {
    fun getThemeResId(): Int? = themeResId

    fun getThemeStyle(): String? = themeStyle
}
