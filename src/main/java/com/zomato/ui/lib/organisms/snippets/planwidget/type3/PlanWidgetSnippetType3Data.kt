package com.zomato.ui.lib.organisms.snippets.planwidget.type3

/**
 * The data of the snippet; the snippet hands it to its interaction handler.
 */
class PlanWidgetSnippetType3Data
