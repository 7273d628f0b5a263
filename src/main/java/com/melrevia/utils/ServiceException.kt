/*
 * Carries a failed BaseResponse and uses its error message as the exception message.
 */
package com.melrevia.utils

import com.melrevia.webservice.BaseResponse

class ServiceException(val response: BaseResponse) : Exception(response.errorMessage)
