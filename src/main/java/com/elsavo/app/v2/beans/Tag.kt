package com.elsavo.app.v2.beans

/** The beans' name for the app's tag (text, colours and image of a label). */
typealias Tag = app.model2.Tag
