/*
 * Repository that adds no members and inherits all behaviour from BaseHPRepository.
 */
package com.elsavo.app.login

import com.elsavo.app.v2.base.BaseHPRepository

class HPAuthenticationRepository : BaseHPRepository()
