package com.zomato.ui.atomiclib.data

/** The state that ToggleRatingSnippetActionData sets a rating toggle to; an unknown name is null. */
enum class RatingToggleState
