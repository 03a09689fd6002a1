package com.elsavo.app.profilev2

import com.google.gson.reflect.TypeToken

/**
 * Carries String as the runtime target type for Gson parsing.
 */
class HPValidateOTPVMVerifyOtpFetchToken2 : TypeToken<String>()
