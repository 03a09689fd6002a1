/*
 * Pairs a description text with an optional FooterContainer, a flag read from
 * should_not_collapse_footer_container and footer margin data; all are nullable and read-only once
 * built.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.MarginConfigData
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

/**
 * A null flag means the key was absent, which differs from an explicit false.
 */
data class FooterType2(
    @SerializedName("description")
    @Expose
    val description: TextData? = null,
    @SerializedName("footer_container")
    @Expose
    val footerContainer: FooterContainer? = null,
    @SerializedName("should_not_collapse_footer_container")
    @Expose
    val shouldNotCollapseFooterContainer: Boolean? = null,
    @SerializedName("footer_margin_config_data")
    @Expose
    val footerMarginConfigData: MarginConfigData? = null
) : Serializable
