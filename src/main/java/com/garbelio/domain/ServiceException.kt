package com.garbelio.domain

import com.garbelio.data.internalconfig.IRemoteError

/**
 * A service replied with an error; the reply's error fields say what went wrong.
 */
class ServiceException(val response: IRemoteError) : Exception(response.errorMessage)
