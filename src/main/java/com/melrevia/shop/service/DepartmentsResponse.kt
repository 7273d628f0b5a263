/*
 * Response body carrying the department list, which defaults to empty.
 */
package com.melrevia.shop.service

import com.melrevia.shop.model.Department
import com.melrevia.webservice.BaseResponse

class DepartmentsResponse (
    val departments: List<Department> = emptyList()
) : BaseResponse()
