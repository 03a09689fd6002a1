package com.elsavo.app.v2.beans

/** The reply to a masked-call request; callers only check that it succeeded. */
class MaskedResponsePOJO
